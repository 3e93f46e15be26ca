#!/usr/bin/env python3
"""Backend stand-in for the app's MemberService.svc (stubs/: not part of the app).

Serves /MemberService.svc/<op> for every api.*.example host the app names, plain HTTP on IP:80 and
HTTPS on IP:443, from seed.json plus in-memory state (orders, registrations, passwords, addresses,
OTPs, SMS outbox). Any /images/ path answers picture.png (one plain teal square).
Extra: GET /outbox?mobile=M|loginid=L, GET /__member?loginid=L, GET/POST /__reset,
GET /__seen?op=OP (the schemes OP was called over, in order), GET /__fail?op=OP (OP answers 503
until the next reset).

  backend.py start --dir DIR [--ip IP]   prepare DIR, run detached (DIR/backend.pid, DIR/backend.log)
  backend.py stop  --dir DIR             stop the detached server
  backend.py serve --dir DIR [--ip IP]   prepare DIR, run in the foreground

DIR gets cert.pem/key.pem (self-signed, every host in subjectAltName), truststore.p12 (PKCS12,
password changeit) and hosts (for -Djdk.net.hosts.file).
"""
import argparse, datetime, json, os, random, signal, socket, ssl, subprocess, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

HOSTS = ["api.memberportal.example", "api.member-portal.example", "api.memberhub.example",
         "api.storefront.example", "api.shop.example", "api.backend.example"]
SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "picture.png"), "rb") as _f:
    PICTURE = _f.read()
LOCK = threading.RLock()
S = {}
OPS = {}


def reset():
    global S
    with open(SEED, encoding="utf-8") as f:
        S = json.load(f)
    S["outbox"], S["otps"], S["seen"], S["fail"] = [], {}, [], set()


def op(fn):
    OPS[fn.__name__.replace("op_", "", 1)] = fn
    return fn


def by_login(l):
    l = (l or "").strip().upper()
    return next((m for m in S["members"] if m["loginId"].upper() == l), None)


def by_regno(r):
    r = (r or "").strip()
    return next((m for m in S["members"] if m["regno"] == r), None)


def product(pid):
    return next((p for p in S["products"] if p["pid"] == (pid or "").strip()), None)


def franchise(code):
    return next((f for f in S["franchises"] if str(f["code"]) == (code or "").strip()), None)


def dmy(d):
    return d.strftime("%d/%m/%Y")


def num(s, default=None):
    try:
        return float(s)
    except (TypeError, ValueError):
        return default


def money(x):
    return "%.2f" % x


def mdetails(m):
    return "%s (%s)" % (m["name"], m["loginId"])


def send_sms(mobile, text):
    S["outbox"].append({"mobile": mobile, "text": text})
    print("SMS to %s: %s" % (mobile, text), flush=True)


# ---- members, login, registration ----
@op
def op__GetOtp(q):
    m = by_login(q.get("loginid"))
    if not m:
        return {"GetOtpResult": None}
    otp = "%06d" % random.randrange(10 ** 6)
    S["otps"][m["loginId"]] = otp
    send_sms(m["mobile"], "Your OTP is:%s." % otp)
    mask = "*" * (len(m["mobile"]) - 4) + m["mobile"][-4:]
    return {"GetOtpResult": [{"Name": m["name"], "Mobile": mask, "Message": "OTP sent to " + mask}]}


@op
def op__GetOtpVerify(q):
    m = by_login(q.get("loginid"))
    otp = (q.get("otp") or "").strip()
    if not m or not otp or S["otps"].get(m["loginId"]) != otp:
        return {"GetOtpVerifyResult": None}
    del S["otps"][m["loginId"]]
    return {"GetOtpVerifyResult": [{"Name": m["name"], "mRegno": m["regno"], "loginId": m["loginId"],
                                    "Reship_Add": m["address"] or "0"}]}


@op
def op_getSponsorName(q):
    m = by_login(q.get("LoginID"))
    return {"getSponsorNameResult": [{"Name": m["name"]}] if m else None}


@op
def op__State(q):
    return {"getStatedetailsResult": [{"sid": s["sid"], "sname": s["sname"]} for s in S["states"]]}


def state(sid):
    return next((s for s in S["states"] if str(s["sid"]) == (sid or "").strip()), None)


@op
def op__City(q):
    s = state(q.get("sid"))
    return {"getCitydetailsResult": s["cities"] if s else None}


@op
def op_customerReg(q):
    sponsor = by_login(q.get("iCode"))
    if not sponsor:
        return {"customerRegResult": "Invalid Sponsor Id"}
    mobile = (q.get("mobile") or "").strip()
    if any(m["mobile"] == mobile for m in S["members"]):
        return {"customerRegResult": "Mobile No already registered"}
    n = max(int(m["loginId"][2:]) for m in S["members"]) + 1
    st = state(q.get("State"))
    city = next((c["cityname"] for c in (st or {}).get("cities", []) if str(c["ctid"]) == q.get("City")),
                q.get("City", ""))
    today = datetime.date.today()
    try:
        expiry = today.replace(year=today.year + 1)
    except ValueError:
        expiry = today.replace(year=today.year + 1, day=28)
    m = {"loginId": "BZ%d" % n, "regno": str(max(int(m["regno"]) for m in S["members"]) + 1),
         "name": (q.get("fName") or "").strip(), "mobile": mobile, "password": q.get("Password", ""),
         "rank": "Associate", "expiry": dmy(expiry), "state": st["sname"] if st else q.get("State", ""),
         "city": city, "sponsor": sponsor["loginId"], "regdate": dmy(today), "address": "0",
         "statement": [], "payout": [], "gender": q.get("gender", ""), "email": q.get("emailid", ""),
         "home": q.get("address", ""), "pincode": q.get("pincode", "")}
    S["members"].append(m)
    return {"customerRegResult": m["loginId"]}


@op
def op_getuserprofile(q):
    m = by_regno(q.get("mRegno"))
    return {"getuserprofileResult": [{"Name": m["name"], "MemberRank": m["rank"], "mobile": m["mobile"],
                                      "ExpireDate": m["expiry"], "scode": m["sponsor"]}] if m else None}


@op
def op_ChangePass(q):
    m = by_regno(q.get("mRegno"))
    if not m:
        return {"ChangePassResult": None}
    if q.get("oldloginpass") != m["password"]:
        return {"ChangePassResult": "Invalid Old Password"}
    m["password"] = q.get("newloginpass", "")
    return {"ChangePassResult": "Password Changed Successfully"}


@op
def op_insertShipAdd(q):
    m = by_regno(q.get("regno"))
    if not m:
        return {"insertShipAddResult": "Unable to add address"}
    parts = [(q.get(k) or "").strip() for k in ("house", "street", "landmark", "address")]
    m["address"] = ", ".join(p for p in parts if p) or "0"
    m["shipMobile"] = q.get("mobile", "")
    return {"insertShipAddResult": "Address Added"}


# ---- MLM reports ----
@op
def op__accstatement(q):
    m = by_regno(q.get("mRegno"))
    return {"getaccStatementResult": (m["statement"] or None) if m else None}


@op
def op__payoutincentive(q):
    m = by_regno(q.get("mRegno"))
    return {"getpayincentiveResult": (m["payout"] or None) if m else None}


@op
def op_Getsponsorlist(q):
    m = by_regno(q.get("mRegno"))
    return {"GetsponsorlistResult": [
        {"Regdate": c["regdate"], "Loginid": c["loginId"], "Username": c["name"], "Mobile": c["mobile"]}
        for c in S["members"] if c["sponsor"] == m["loginId"]] if m else None}


@op
def op__mTree(q):
    m = by_regno(q.get("mRegno"))
    return {"getmtreeResult": [{"mDetails": mdetails(m), "pRegno": m["regno"]}] if m else None}


@op
def op__mTreepapulate(q):
    m = by_regno(q.get("pRegno"))
    return {"getmtreepapulateResult": [{"mDetails_c": mdetails(c), "pRegno_c": c["regno"]}
                                       for c in S["members"] if m and c["sponsor"] == m["loginId"]]}


@op
def op__newsdetails(q):
    return {"getnewsdetailsResult": S["news"]}


@op
def op_getAchieverlist(q):
    return {"getAchieverlistResult": S["achievers"]}


# ---- catalogue ----
@op
def op__maincategory(q):
    return {"menuCategoryResult": [{"ImCatid": c["id"], "ImCatName": c["name"], "Imcatimgurl": c["img"]}
                                   for c in S["mainCategories"]]}


@op
def op__Category(q):
    c = next((c for c in S["mainCategories"] if c["id"] == (q.get("mCatid") or "").strip()), None)
    return {"CategoryResult": [{"ICatid": s["id"], "ICatName": s["name"], "ICatImgUrl": s["img"]}
                               for s in c["subs"]] if c else None}


@op
def op__product(q):
    cat = (q.get("Catid") or "").strip()
    rows = [{"pid": p["pid"], "pName": p["name"], "pImgUrl": p["img"],
             "pPrice": p["price"], "Mrp": p["mrp"]} for p in S["products"] if cat == "1" or p["cat"] == cat]
    return {"getProductResult": rows or None}


@op
def op__Pdetails(q):
    p = product(q.get("pId"))
    return {"pRoductdetailsResult": [{
        "brandName": p["brand"], "pCode": p["code"], "pImgUrl": p["img"],
        "pMrp": p["mrp"], "pName": p["name"], "pPrice": p["price"], "pPv": p["pv"], "pStock": p["stock"],
        "aboutproduct": p["about"], "specification": p["spec"], "desc": p["desc"], "size": p["sizes"]}] if p else None}


@op
def op_getProductList(q):
    return {"getProductListResult": [{"ProductID": p["pid"], "ProductName": p["name"]} for p in S["products"]]}


@op
def op_getFranchiseID(q):
    return {"getFranchiseIDResult": [{"FranchiseName": f["name"], "FranchiseCode": str(f["code"])}
                                     for f in S["franchises"]]}


@op
def op_getFranchiseAddress(q):
    f = franchise(q.get("FranchiseID"))
    return {"getFranchiseAddressResult": [{"FranchiseAddress": f["address"], "FranchiseEmail": f["email"],
                                           "FranchiseMobile": f["mobile"]}] if f else None}


# ---- orders ----
def order_total(o):
    return (sum(num(l["pPrice"], 0) * int(l["qty"]) for l in o["lines"])
            + num(o["taxamt"], 0) + num(o["shipingcharge"], 0))


def order_lines(text):
    """The order JSON as validated lines, or None."""
    try:
        items = json.loads(text)
    except (TypeError, ValueError):
        return None
    if not isinstance(items, list) or not items:
        return None
    lines = []
    for it in items:
        if not isinstance(it, dict) or not product(str(it.get("pId", ""))):
            return None
        try:
            qty, price = int(str(it.get("qty"))), float(str(it.get("pPrice")))
        except ValueError:
            return None
        if qty < 1 or price < 0:
            return None
        lines.append({"pId": str(it["pId"]), "Psize": str(it.get("Psize", "")), "qty": qty,
                      "pPrice": money(price)})
    return lines


@op
def op_InsertProductdetails(q):
    m, f, lines = by_regno(q.get("mRegno")), franchise(q.get("FranchiseID")), order_lines(q.get("insertorder"))
    if not (m and f and lines):
        return {"InsertProductdetailsResult": "null"}
    o = {"mPoid": str(max([int(o["mPoid"]) for o in S["orders"]] + [5000]) + 1),
         "Orderno": "ORD%d" % (max([int(o["Orderno"][3:]) for o in S["orders"]] + [1000]) + 1),
         "Orderdate": dmy(datetime.date.today()), "Status": "Pending", "Otp": "%04d" % random.randrange(10 ** 4),
         "mRegno": m["regno"], "FranchiseID": str(f["code"]), "paymode": q.get("paymode", ""),
         "taxamt": money(num(q.get("taxamt"), 0)), "shipingcharge": money(num(q.get("shipingcharge"), 0)),
         "lines": lines}
    S["orders"].append(o)
    return {"InsertProductdetailsResult": o["mPoid"]}


@op
def op__Orderlist(q):
    m = by_regno(q.get("mRegno"))
    return {"getOrderlistResult": [
        {"mPoid": o["mPoid"], "Orderno": o["Orderno"], "Orderdate": o["Orderdate"], "Status": o["Status"],
         "Totalamount": money(order_total(o)), "Otp": o["Otp"]}
        for o in reversed(S["orders"]) if o["mRegno"] == m["regno"]] if m else None}


@op
def op__OrderlistDetails(q):
    o = next((o for o in S["orders"] if o["mPoid"] == (q.get("mPoid") or "").strip()), None)
    rows = []
    for l in (o["lines"] if o else []):
        p = product(l["pId"])
        rows.append({"pName": p["name"], "pCode": p["code"], "Psize": l["Psize"], "qty": str(l["qty"]),
                     "pPrice": l["pPrice"], "Amount": money(num(l["pPrice"], 0) * l["qty"])})
    return {"getOrderlistDetailsResult": rows if o else None}


# ---- HTTP ----
def parse_query(qs):
    qs = qs.encode("latin-1", "replace").decode("utf-8", "replace")  # raw non-ASCII bytes -> text
    q = {}
    for part in qs.split("&"):
        if part:
            k, _, v = part.partition("=")
            q[unquote(k)] = unquote(v)
    return q


class Handler(BaseHTTPRequestHandler):
    server_version = "MemberServiceStandIn/1.0"
    timeout = 30

    def setup(self):
        super().setup()
        if isinstance(self.request, ssl.SSLSocket):
            self.request.do_handshake()

    def do_GET(self):
        n = int(self.headers.get("Content-Length") or 0)
        if n:
            self.rfile.read(n)
        path, _, qs = self.path.partition("?")
        if path.startswith("/images/"):
            return self.answer(200, PICTURE, "image/png")
        q = parse_query(qs)
        with LOCK:
            try:
                if path == "/__reset":
                    reset()
                    out = {"reset": True}
                elif path == "/outbox":
                    m = by_login(q.get("loginid"))
                    mobile = m["mobile"] if m else q.get("loginid", q.get("mobile"))  # unknown id: none
                    out = {"messages": [x for x in S["outbox"] if mobile is None or x["mobile"] == mobile]}
                elif path == "/__member":
                    out = by_login(q.get("loginid"))
                elif path == "/__seen":
                    out = [scheme for name, scheme in S["seen"] if name == q.get("op")]
                elif path == "/__fail":
                    S["fail"].add(q.get("op"))
                    out = {"fail": q.get("op")}
                elif path.startswith("/MemberService.svc/") and path[19:] in OPS:
                    S["seen"].append((path[19:], "https" if isinstance(self.request, ssl.SSLSocket) else "http"))
                    if path[19:] in S["fail"]:
                        return self.answer(503, {"error": "unavailable"})
                    out = OPS[path[19:]](q)
                else:
                    return self.answer(404, {"error": "not found: " + path})
            except Exception as e:  # a stand-in bug: show it
                self.log_error("error in %s: %r", self.path, e)
                return self.answer(500, {"error": repr(e)})
        self.answer(200, out)

    do_POST = do_PUT = do_GET

    def answer(self, code, obj, kind="application/json; charset=utf-8"):
        body = obj if isinstance(obj, bytes) else json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)


class Server(ThreadingHTTPServer):
    daemon_threads = True
    request_queue_size = 64

    def handle_error(self, request, addr):  # port probes and dropped TLS handshakes are no errors
        if not isinstance(sys.exc_info()[1], (ssl.SSLError, ConnectionError, TimeoutError)):
            super().handle_error(request, addr)


def paths(d):
    return {k: os.path.join(d, v) for k, v in (("cert", "cert.pem"), ("key", "key.pem"), ("ts", "truststore.p12"),
            ("hosts", "hosts"), ("pid", "backend.pid"), ("log", "backend.log"))}


def prepare(d, ip):
    os.makedirs(d, exist_ok=True)
    p = paths(d)
    if not all(os.path.exists(p[k]) for k in ("cert", "key", "ts")):
        for k in ("cert", "key", "ts"):
            if os.path.exists(p[k]):
                os.remove(p[k])
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", p["key"],
                        "-out", p["cert"], "-days", "3650", "-subj", "/CN=" + HOSTS[0],
                        "-addext", "subjectAltName=" + ",".join("DNS:" + h for h in HOSTS)],
                       check=True, capture_output=True)
        subprocess.run(["keytool", "-importcert", "-storetype", "PKCS12", "-noprompt", "-alias", "memberservice",
                        "-file", p["cert"], "-keystore", p["ts"], "-storepass", "changeit"],
                       check=True, capture_output=True)
    with open(p["hosts"], "w") as f:
        f.write("".join("%s %s\n" % (ip, h) for h in HOSTS))
        f.write("127.0.0.1 localhost\n127.0.0.1 %s\n" % socket.gethostname())
    return p


def serve(d, ip):
    p = prepare(d, ip)
    reset()
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(p["cert"], p["key"])
    try:
        plain, tls = Server((ip, 80), Handler), Server((ip, 443), Handler)
    except OSError as e:
        print("cannot listen on %s: %s" % (ip, e), file=sys.stderr, flush=True)
        return 1
    tls.socket = ctx.wrap_socket(tls.socket, server_side=True, do_handshake_on_connect=False)
    threading.Thread(target=tls.serve_forever, daemon=True).start()
    print("MemberService stand-in on http://%s:80 and https://%s:443 (pid %d)" % (ip, ip, os.getpid()), flush=True)
    try:
        plain.serve_forever()
    except KeyboardInterrupt:
        pass
    return 0


def alive(pid):
    try:
        with open("/proc/%d/stat" % pid) as f:
            return f.read().rsplit(")", 1)[1].split()[0] != "Z"
    except (OSError, IndexError):
        return False


def stop(d):
    pf = paths(d)["pid"]
    try:
        with open(pf) as f:
            pid = int(f.read().strip())
    except (OSError, ValueError):
        return 0
    try:
        with open("/proc/%d/cmdline" % pid, "rb") as f:
            ours = b"backend.py" in f.read()
    except OSError:
        ours = False
    if ours and alive(pid):
        os.kill(pid, signal.SIGTERM)
        for _ in range(50):
            if not alive(pid):
                break
            time.sleep(0.1)
        else:
            os.kill(pid, signal.SIGKILL)
    os.remove(pf)
    return 0


def listening(ip, port):
    try:
        socket.create_connection((ip, port), timeout=0.5).close()
        return True
    except OSError:
        return False


def start(d, ip):
    stop(d)
    p = prepare(d, ip)
    with open(p["log"], "w") as log:
        child = subprocess.Popen([sys.executable, "-u", os.path.abspath(__file__), "serve", "--dir", d, "--ip", ip],
                                 stdin=subprocess.DEVNULL, stdout=log, stderr=subprocess.STDOUT,
                                 start_new_session=True)
    with open(p["pid"], "w") as f:
        f.write("%d\n" % child.pid)
    deadline = time.time() + 10
    while time.time() < deadline:
        if child.poll() is not None:
            break
        with open(p["log"]) as f:
            ready = "stand-in on" in f.read()  # printed once both ports are bound
        if ready and listening(ip, 80) and listening(ip, 443):
            print("backend started on %s (pid %d), hosts file %s, trust store %s" % (ip, child.pid, p["hosts"], p["ts"]))
            return 0
        time.sleep(0.1)
    if child.poll() is None:
        child.kill()
    os.remove(p["pid"])
    with open(p["log"]) as f:
        sys.stderr.write("backend did not start:\n" + f.read()[-2000:])
    return 1


def main():
    ap = argparse.ArgumentParser(description="MemberService.svc stand-in")
    ap.add_argument("cmd", choices=["start", "stop", "serve"])
    ap.add_argument("--dir", required=True)
    ap.add_argument("--ip", default="127.0.0.1")
    a = ap.parse_args()
    d = os.path.abspath(a.dir)
    return {"start": lambda: start(d, a.ip), "stop": lambda: stop(d), "serve": lambda: serve(d, a.ip)}[a.cmd]()


if __name__ == "__main__":
    sys.exit(main())
