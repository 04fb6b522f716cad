/*
 * The id class for Ly_hist_inscronline_disc, holding the enrolment id and the discipline code in
 * private fields. equals and hashCode are defined over both parts by value, which lets the
 * provider match keys built separately with the same pair. Nulls are tolerated in both methods
 * rather than throwing.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_hist_inscronline_discId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Fills both key parts at once, for building a lookup key directly.
     */
    public Ly_hist_inscronline_discId(Long id_hist_inscronline, String disciplina) {
        this.id_hist_inscronline=id_hist_inscronline;
        this.disciplina=disciplina;
    }

	/**
	 * No-argument constructor required by JPA so the provider can create the key and populate it
	 * via the setters.
	 */
	public Ly_hist_inscronline_discId() {
    }

    private Long id_hist_inscronline;
    @Column(name="ID_HIST_INSCRONLINE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
    public Long getId_hist_inscronline() {
	    return this.id_hist_inscronline;
    }
    public void setId_hist_inscronline(Long id_hist_inscronline) {
        this.id_hist_inscronline=id_hist_inscronline;
    }

    private String disciplina;
    @Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
	    return this.disciplina;
    }
    public void setDisciplina(String disciplina) {
        this.disciplina=disciplina;
    }

    /**
     * Two keys are equal only when both parts match by equals, with null matching only null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ly_hist_inscronline_discId)) return false;
        Ly_hist_inscronline_discId that = (Ly_hist_inscronline_discId) other;
        return (id_hist_inscronline == null ? that.id_hist_inscronline == null : id_hist_inscronline.equals(that.id_hist_inscronline))
            && (disciplina == null ? that.disciplina == null : disciplina.equals(that.disciplina));
    }

    /**
     * Uses a seed of 17 and multiplier 31, with null counted as 0. For example, id 5 with a null
     * discipline gives 31 * 17 + 5 = 532, then 31 * 532 + 0 = 16492, since a Long's hash of 5 is
     * 5.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (id_hist_inscronline == null ? 0 : id_hist_inscronline.hashCode());
        result = 31 * result + (disciplina == null ? 0 : disciplina.hashCode());
        return result;
    }
}
