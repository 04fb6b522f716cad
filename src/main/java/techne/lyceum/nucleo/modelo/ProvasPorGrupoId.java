/*
 * Embeddable four-part key for ProvasPorGrupo: disciplina, provaOficial, grupo and
 * provaNaoOficial, each mapped to a non-null column. The first three also locate the GrupoProvas
 * row, and disciplina with provaNaoOficial locates the ProvaDiscip row, so changing a part here
 * changes which linked rows the entity resolves to. equals and hashCode read the same four getters
 * in the same order.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvasPorGrupoId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String disciplina;
    private String provaOficial;
    private String grupo;
    private String provaNaoOficial;

    public ProvasPorGrupoId() {
    }

    /**
     * The argument order is disciplina, provaOficial, grupo, provaNaoOficial. provaOficial and
     * provaNaoOficial are both Strings, so swapping them still compiles but builds a different
     * key.
     */
    public ProvasPorGrupoId(String disciplina, String provaOficial, String grupo, String provaNaoOficial) {
        this.disciplina = disciplina;
        this.provaOficial = provaOficial;
        this.grupo = grupo;
        this.provaNaoOficial = provaNaoOficial;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "PROVA_OFICIAL", nullable = false, length = 10)
    public String getProvaOficial() {
        return this.provaOficial;
    }

    public void setProvaOficial(String provaOficial) {
        this.provaOficial = provaOficial;
    }

    @Column(name = "GRUPO", nullable = false, length = 20)
    public String getGrupo() {
        return this.grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    @Column(name = "PROVA_NAO_OFICIAL", nullable = false, length = 10)
    public String getProvaNaoOficial() {
        return this.provaNaoOficial;
    }

    public void setProvaNaoOficial(String provaNaoOficial) {
        this.provaNaoOficial = provaNaoOficial;
    }

    // equals method
    @Override
    public boolean equals(final Object other) {
        // An identity short-cut comes first, then the null and type checks, before any property is
        // read.
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ProvasPorGrupoId)) {
            return false;
        }
        final ProvasPorGrupoId castOther = (ProvasPorGrupoId) other;
        // Each part matches when both are null, or when both are non-null and equal; the first
        // mismatch returns false.
        if ((this.getDisciplina() == castOther.getDisciplina())
                || ((this.getDisciplina() != null) 
                        && (castOther.getDisciplina() != null)
                        && this.getDisciplina().equals(castOther.getDisciplina()))) {
        } else {
            return false;
        }
        if ((this.getProvaOficial() == castOther.getProvaOficial())
                || ((this.getProvaOficial() != null) 
                        && (castOther.getProvaOficial() != null)
                        && this.getProvaOficial().equals(castOther.getProvaOficial()))) {
        } else {
            return false;
        }
        if ((this.getGrupo() == castOther.getGrupo())
                || ((this.getGrupo() != null) 
                        && (castOther.getGrupo() != null)
                        && this.getGrupo().equals(castOther.getGrupo()))) {
        } else {
            return false;
        }
        if ((this.getProvaNaoOficial() == castOther.getProvaNaoOficial())
                || ((this.getProvaNaoOficial() != null) 
                        && (castOther.getProvaNaoOficial() != null)
                        && this.getProvaNaoOficial().equals(castOther.getProvaNaoOficial()))) {
        } else {
            return false;
        }
        return true;
    }

    // hashCode method
    @Override
    public int hashCode() {
        // Worked case with all four parts null: 17*37=629, 629*37=23273, 23273*37=861101,
        // 861101*37=31860737. With real strings the products overflow and wrap in int arithmetic,
        // which hashCode permits.
        int result = 17;
        result = 37 * result + (this.getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (this.getProvaOficial() == null ? 0 : this.getProvaOficial().hashCode());
        result = 37 * result + (this.getGrupo() == null ? 0 : this.getGrupo().hashCode());
        result = 37 * result + (this.getProvaNaoOficial() == null ? 0 : this.getProvaNaoOficial().hashCode());
        return result;
    }

}
