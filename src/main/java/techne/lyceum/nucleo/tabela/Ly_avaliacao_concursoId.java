/*
 * Holds the three values that make up the composite key of Ly_avaliacao_concurso (concurso,
 * avaliacao and chave) as plain fields. A key can be filled either through the three-argument
 * constructor or through the no-argument constructor plus setters, which is the route
 * Ly_avaliacao_concurso.getPK takes. equals and hashCode both look at all three fields and treat
 * null safely. As a result, keys holding the same values, including matching nulls, are equal and
 * produce the same hash.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave-rede auxiliar da entidade Ly_avaliacao_concurso.
 * 
 * @see techne.lyceum.nucleo.tabela.Ly_avaliacao_concurso
 */
@Embeddable
public class Ly_avaliacao_concursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String avaliacao;
	private Long chave;
	
	
	/*
	 * Construtor da chave-rede auxiliar.
	 */
	public Ly_avaliacao_concursoId(String concurso, String avaliacao, Long chave) {
		this.concurso = concurso;
		this.avaliacao = avaliacao;
		this.chave = chave;
	}

	
	/*
	 * Construtor sem parâmetros da chave-rede auxiliar.
	 * <p>
	 * Necessário por especificação.
	 */
	public Ly_avaliacao_concursoId() {
		super();
	}
	

	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name="AVALIACAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAvaliacao() {
		return avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		// A same-instance shortcut that skips the field comparisons.
		if (this == other) return true;
		// instanceof is false for null, so a null argument returns false here. Subclass instances
		// still pass this check.
		if (!(other instanceof Ly_avaliacao_concursoId)) return false;
		Ly_avaliacao_concursoId o = (Ly_avaliacao_concursoId) other;
		// All three fields must match. Through iguais, two null chave values count as equal, so
		// keys with the same concurso and avaliacao and an unset chave compare equal.
		return iguais(getConcurso(), o.getConcurso())
				&& iguais(getAvaliacao(), o.getAvaliacao())
				&& iguais(getChave(), o.getChave());
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each field, multiplies by 31 and adds that field's hash, using 0
		// for null. With all fields null the result is 17*31*31*31 = 506447.
		int result = 17;
		result = 31 * result + (getConcurso() == null ? 0 : getConcurso().hashCode());
		result = 31 * result + (getAvaliacao() == null ? 0 : getAvaliacao().hashCode());
		result = 31 * result + (getChave() == null ? 0 : getChave().hashCode());
		return result;
	}

	private static boolean iguais(Object a, Object b) {
		// Null-safe comparison. It returns true when both values are null and false when only a is
		// null, and otherwise defers to a.equals(b).
		return a == null ? b == null : a.equals(b);
	}
}
