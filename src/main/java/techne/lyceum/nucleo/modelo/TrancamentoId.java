/*
 * Embeddable composite key for Trancamento: student code, year and semester number. equals and
 * hashCode use the same three fields, so ids that are equal always hash alike. Because the setters
 * can change these fields, an id already stored in a hash-based collection is lost there once a
 * field changes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TrancamentoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private short anoTranc;
    private byte semTranc;

    public TrancamentoId() {
    }

    public TrancamentoId(String aluno, short anoTranc, byte semTranc) {
        this.aluno = aluno;
        this.anoTranc = anoTranc;
        this.semTranc = semTranc;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ANO_TRANC", nullable = false, precision = 4, scale = 0)
    public short getAnoTranc() {
        return this.anoTranc;
    }

    public void setAnoTranc(short anoTranc) {
        this.anoTranc = anoTranc;
    }

    @Column(name = "SEM_TRANC", nullable = false, precision = 2, scale = 0)
    public byte getSemTranc() {
        return this.semTranc;
    }

    public void setSemTranc(byte semTranc) {
        this.semTranc = semTranc;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof TrancamentoId)) {
            return false;
        }
        TrancamentoId castOther = (TrancamentoId) other;

        // aluno is compared null-safely: both null counts as a match, and only one null does not.
        // The primitive year and semester are compared with ==.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null &&
                castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getAnoTranc() == castOther.getAnoTranc())
                && (this.getSemTranc() == castOther.getSemTranc());
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Example trace with aluno null, anoTranc 2020 and semTranc 1: 17*37+0=629, then
        // 629*37+2020=25293, then 25293*37+1=935842.
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + this.getAnoTranc();
        result = 37 * result + this.getSemTranc();
        return result;
    }
}
