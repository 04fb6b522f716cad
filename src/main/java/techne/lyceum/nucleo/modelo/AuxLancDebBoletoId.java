/*
 * Holds the composite primary key embedded in AuxLancDebBoleto: a session id, resp and aluno
 * codes, a year, a period, a parcela number and a due date. The provider relies on this object for
 * identity, so equals and hashCode both cover all seven values. If a key field is added or
 * removed, both methods must change together.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxLancDebBoletoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String sessaoId;
    private String resp;
    private String aluno;
    /**
     * ano, periodo and parcela are primitives, so an unset part reads as 0 rather than null. ANO's
     * precision 4 fits a short. PERIODO's precision 2 tops out at 99, which a byte holds.
     */
    private short ano;
    private byte periodo;
    private short parcela;
    private Date dtVenc;

    public AuxLancDebBoletoId() {
    }

    /**
     * Stores the given references as they are, with no null checks, even though every key column
     * is non-null.
     */
    public AuxLancDebBoletoId(String sessaoId, String resp, String aluno, short ano, byte periodo, short parcela, Date dtVenc ) {
        this.sessaoId = sessaoId;
        this.resp = resp;
        this.aluno = aluno;
        this.ano = ano;
        this.periodo = periodo;
        this.parcela = parcela;
        this.dtVenc = dtVenc;
    }
    
 
    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    public String getSessaoId() {
        return this.sessaoId;
    }

    public void setSessaoId(String sessaoId) {
        this.sessaoId = sessaoId;
    }
    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }
    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }
    @Column(name = "PARCELA", nullable = false, precision = 3, scale = 0)
    public short getParcela() {
        return this.parcela;
    }

    public void setParcela(short parcela) {
        this.parcela = parcela;
    }
    @Column(name = "DT_VENC", nullable = false, length = 23)
    public Date getDtVenc() {
        return this.dtVenc;
    }

    public void setDtVenc(Date dtVenc) {
        this.dtVenc = dtVenc;
    }
    

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AuxLancDebBoletoId)) {
            return false;
        }

        AuxLancDebBoletoId castOther = (AuxLancDebBoletoId) other;

        // Each String and the Date match when both are the same reference, including both null, or
        // when both are non-null and equal. The three primitives compare with ==. Date.equals
        // compares millisecond values, so two due dates that differ only in time of day make
        // different keys.
        return ((this.getSessaoId() == castOther.getSessaoId()) ||
                (this.getSessaoId() != null && castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
                && ((this.getResp() == castOther.getResp()) ||
                (this.getResp() != null && castOther.getResp() != null && this.getResp().equals(castOther.getResp())))
                && ((this.getAluno() == castOther.getAluno()) ||
                (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getAno() == castOther.getAno())
                && (this.getPeriodo() == castOther.getPeriodo())
                && (this.getParcela() == castOther.getParcela())
                && ((this.getDtVenc() == castOther.getDtVenc()) ||
                (this.getDtVenc() != null && castOther.getDtVenc() != null && this.getDtVenc().equals(castOther.getDtVenc())));
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each field as result = 37 * result + part, in the same order
        // as equals, using 0 for a null reference. int multiplication wraps on overflow, but equal
        // keys still produce equal results.
        int result = 17;

        result = 37 * result + (this.getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
        result = 37 * result + (this.getResp() == null ? 0 : this.getResp().hashCode());
        result = 37 * result + (this.getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + this.getParcela();
        result = 37 * result + (this.getDtVenc() == null ? 0 : this.getDtVenc().hashCode());
        return result;
    }
  
}
