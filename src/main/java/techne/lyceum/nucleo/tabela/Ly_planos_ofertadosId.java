/*
 * Id class holding the two-part key of Ly_planos_ofertados. Its equality is value-based, so keys
 * built separately, as getPK does, compare equal whenever both parts match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_planos_ofertadosId implements Serializable {

	private static final long serialVersionUID = 1L;


    // identifier field
    private Long oferta_de_curso;

    // identifier field
    private String plano;

    // constructors
    public Ly_planos_ofertadosId(Long oferta_de_curso, String plano) {
        // Both parts are stored as given, and null is accepted here even though the columns are
        // declared not null.
        this.oferta_de_curso = oferta_de_curso;
        this.plano = plano;
    }

    /**
     * No-argument constructor, which JPA requires of an id class.
     */
    public Ly_planos_ofertadosId() {
    }


    // Property accessors
    @Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getOferta_de_curso() {
        return this.oferta_de_curso;
    }
    
    public void setOferta_de_curso(Long oferta_de_curso) {
        this.oferta_de_curso = oferta_de_curso;
    }


    @Column(name="PLANO", nullable=false, length=20)
    @NotNull
    @Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getPlano() {
        return this.plano;
    }
    
    public void setPlano(String plano) {
        this.plano = plano;
    }
       

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so a null argument returns false without a separate check.
		if (!(other instanceof Ly_planos_ofertadosId)) {
			return false;
		}
		Ly_planos_ofertadosId castOther = (Ly_planos_ofertadosId) other;
		return Objects.equals(oferta_de_curso, castOther.oferta_de_curso)
				&& Objects.equals(plano, castOther.plano);
	}

	@Override
	public int hashCode() {
		// Objects.hash over the same two fields used by equals gives equal keys equal hashes, and
		// a null part hashes as 0.
		return Objects.hash(oferta_de_curso, plano);
	}
}
