/*
 * Five-part key made of student and group codes, year, period and a description. equals compares
 * all five fields and hashCode mixes the same five, so keys equal in every part, description
 * included, always hash alike. Keys that differ only in their description are distinct.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ReconhecimentoCreditoAuxId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private short ano;
    private byte periodo;
    private String grupo;
    private String descricao;

    public ReconhecimentoCreditoAuxId() {
    }

    /**
     * Leaves descricao null; such a key equals only keys whose description is also null.
     */
    public ReconhecimentoCreditoAuxId(String aluno, short ano, byte periodo,
            String grupo) {
        this.aluno = aluno;
        this.ano = ano;
        this.periodo = periodo;
        this.grupo = grupo;
    }

    public ReconhecimentoCreditoAuxId(String aluno, short ano, byte periodo,
            String grupo, String descricao) {
        this.aluno = aluno;
        this.ano = ano;
        this.periodo = periodo;
        this.grupo = grupo;
        this.descricao = descricao;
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

    @Column(name = "GRUPO", nullable = false, length = 20)
    public String getGrupo() {
        return this.grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    @Column(name = "DESCRICAO", length = 2000)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof ReconhecimentoCreditoAuxId)) {
            return false;
        }
        ReconhecimentoCreditoAuxId castOther = (ReconhecimentoCreditoAuxId) other;

        // Numbers compare as primitives. Each string matches when both are null or both are equal
        // by value, so a null on one side only makes the keys unequal.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno()))) && (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo()) && ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null && castOther.getGrupo() != null && this.getGrupo().equals(castOther.getGrupo()))) && ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null && castOther.getDescricao() != null && this.getDescricao().equals(castOther.getDescricao())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        // ano and periodo widen to int, so a negative value lowers the hash. With null strings,
        // year 2 and period 1 the steps are 629, 23275, 861176, 31863512 and 1178949944.
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + (getGrupo() == null ? 0 : this.getGrupo().hashCode());
        result = 37 * result + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
        return result;
    }
}
