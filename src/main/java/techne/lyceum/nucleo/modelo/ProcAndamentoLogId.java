/*
 * Composite key of two numeric columns, ID_PROC and MSGID, embedded as an entity identifier.
 * equals and hashCode both use the pair, so two instances holding the same two numbers identify
 * the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProcAndamentoLogId implements Serializable {
    private static final long serialVersionUID = 1L;
    
     private long idProc;
     private long msgid;

    /**
     * JPA needs this no-argument constructor to build the embeddable before it fills the
     * properties.
     */
    public ProcAndamentoLogId() {
    }

    public ProcAndamentoLogId(long idProc, long msgid) {
        this.idProc = idProc;
        this.msgid = msgid;

    }

    @Column(name = "ID_PROC", nullable = false, precision = 10, scale = 0)
    public long getIdProc() {
        return this.idProc;
    }

    public void setIdProc(long idProc) {
        this.idProc = idProc;
    }

    @Column(name = "MSGID", nullable = false, precision = 10, scale = 0)
    public long getMsgid() {
        return this.msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    @Override
    public boolean equals(Object other) {
        if (this==other) {
            return true;
        }

        if (other == null) {
            return false;
        }
        if (!(other instanceof ProcAndamentoLogId)) {
            return false;
        }
        ProcAndamentoLogId castOther = (ProcAndamentoLogId) other;

        // Both parts are primitive longs compared with ==, so there is no null case.
        if ( this.getIdProc()==(castOther.getIdProc())
                && this.getMsgid() == (castOther.getMsgid())) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;

        // The cast keeps only the low 32 bits of each long. For idProc 5 and msgid 2: 37*17+5 =
        // 634, then 37*634+2 = 23460.
        result = 37 * result + (int) this.getIdProc();
        result = 37 * result + (int) this.getMsgid();
        return result;
    }



}
