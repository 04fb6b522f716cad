/*
 * Composite primary key that PlanoPgtoPeriodo embeds: text RESP and ALUNO plus numeric ANO and
 * PERIODO. equals and hashCode use all four values, so two instances for the same row match in
 * Hibernate's session and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoPgtoPeriodoId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String resp;
	private short ano;
	/**
	 * A byte holds -128 to 127, enough for the two-digit PERIODO column.
	 */
	private byte periodo;
	private String aluno;

    public PlanoPgtoPeriodoId() {
    }

    public PlanoPgtoPeriodoId(String resp, short ano, byte periodo, String aluno) {
        this.resp = resp;
        this.ano = ano;
        this.periodo = periodo;
        this.aluno = aluno;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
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

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof PlanoPgtoPeriodoId)) {
            return false;
        }
        final PlanoPgtoPeriodoId castOther = (PlanoPgtoPeriodoId) other;

        // The strings match when both are null or both are equal; ano and periodo compare by
        // value.
        return ((this.getResp() == castOther.getResp()) || (this.getResp() != null && castOther.getResp() != null && this.getResp().equals(castOther.getResp()))) && (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo()) && ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
    }

    @Override
    public int hashCode() {
        // Hashes the same four values equals uses, so equal keys hash equally; with both strings
        // null, ano 2020 and periodo 1, the steps give 629, 25293, 935842, 34626154. Changing a
        // value through a setter while the key sits in a hash set or map leaves it unfindable
        // there.
        int result = 17;

        result = 37 * result + ((getResp() == null) ? 0 : this.getResp().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + ((getAluno() == null) ? 0 : this.getAluno().hashCode());
        return result;
    }
}
