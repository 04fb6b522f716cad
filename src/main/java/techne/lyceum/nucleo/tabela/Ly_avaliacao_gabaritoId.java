/*
 * Holds the six values that make up the composite key of Ly_avaliacao_gabarito: area, concurso,
 * avaliacao, lingua, questao and chave. The key can be built through the six-argument constructor
 * or through the no-argument constructor plus setters. equals and hashCode both work from the
 * single array that valores returns, which keeps them consistent with each other. Any key field
 * added later must also be added to valores, otherwise equality and hashing will ignore it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave-rede auxiliar da entidade Ly_avaliacao_gabarito.
 * 
 * @see techne.lyceum.nucleo.tabela.Ly_avaliacao_gabarito
 */
@Embeddable
public class Ly_avaliacao_gabaritoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String area;
	private String concurso;
	private String avaliacao;
	private String lingua;
	private Short questao;
	private Long chave;

	
	/*
	 * Construtor da chave-rede auxiliar.
	 */
	public Ly_avaliacao_gabaritoId(String area, String concurso,
			String avaliacao, String lingua, Short questao, Long chave) {
		this.area = area;
		this.concurso = concurso;
		this.avaliacao = avaliacao;
		this.lingua = lingua;
		this.questao = questao;
		this.chave = chave;
	}

	
	/*
	 * Construtor sem parâmetros da chave-rede auxiliar.
	 * <p>
	 * Necessário por especificação.
	 */
	public Ly_avaliacao_gabaritoId() {
		super();
	}
	

	@Column(name="AREA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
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

	@Column(name="LINGUA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getLingua() {
		return lingua;
	}

	public void setLingua(String lingua) {
		this.lingua = lingua;
	}

	@Column(name="QUESTAO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getQuestao() {
		return questao;
	}

	public void setQuestao(Short questao) {
		this.questao = questao;
	}

	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Ly_avaliacao_gabaritoId)) return false;
		// Compares the two valores arrays position by position using equals, and treats two nulls
		// as equal. For example, keys that are identical except that questao is Short 5 in one and
		// Short 6 in the other are not equal.
		return Arrays.equals(valores(), ((Ly_avaliacao_gabaritoId) obj).valores());
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds that
		// element's hash, using 0 for null. If all six fields are null, the result is 31^6 =
		// 887503681.
		return Arrays.hashCode(valores());
	}

	private Object[] valores() {
		// Returns a new array on each call, with the fields in the same fixed order, so both
		// equals and hashCode compare positions that correspond.
		return new Object[] { area, concurso, avaliacao, lingua, questao, chave };
	}
}
