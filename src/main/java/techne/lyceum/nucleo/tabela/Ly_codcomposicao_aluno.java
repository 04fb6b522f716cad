package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Mapeamento generico:
 * Classe de persistencia de Ly_codcomposicao_aluno.
 */
@Entity
@IdClass(Ly_codcomposicao_alunoId.class)
@Table(name = "LY_CODCOMPOSICAO_ALUNO")
public class Ly_codcomposicao_aluno
	extends Entidade
	implements Serializable
{
	// atributo

	private static final long serialVersionUID = 1L;

	// getter's & setter's

	/**
	 * Getter.
	 * @return the unidade
	 */
	@Id
	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUnidade()
	{
		// Values live in the inherited Entidade store under the key "unidade". Getter and setter
		// must use the same key, or a value that was set is never read back.
		return super.getString("unidade");
	}

	/**
	 * Setter.
	 * @param unidade the unidade to set
	 */
	public void setUnidade(String unidade)
	{
		super.put("unidade", unidade);
	}

	/**
	 * Getter.
	 * @return the ordem
	 */
	@Id
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem()
	{
		// Byte holds the two-digit column, but @Digits limits it to -99..99, so values from 100 to
		// 127 compile yet fail validation.
		return super.getByte("ordem");
	}

	/**
	 * Setter.
	 * @param ordem the ordem to set
	 */
	public void setOrdem(Byte ordem)
	{
		super.put("ordem", ordem);
	}

	/**
	 * Getter.
	 * @return the tipo
	 */
	@Column(name = "TIPO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTipo()
	{
		return super.getString("tipo");
	}

	/**
	 * Setter.
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo)
	{
		super.put("tipo", tipo);
	}

	/**
	 * Getter.
	 * @return the campo
	 */
	@Column(name = "CAMPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCampo()
	{
		return super.getString("campo");
	}

	/**
	 * Setter.
	 * @param campo the campo to set
	 */
	public void setCampo(String campo)
	{
		super.put("campo", campo);
	}

	/**
	 * Getter.
	 * @return the tamanho
	 */
	@Column(name = "TAMANHO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getTamanho()
	{
		// Three digits allow values up to 999, which a Short holds without overflow.
		return super.getShort("tamanho");
	}

	/**
	 * Setter.
	 * @param tamanho the tamanho to set
	 */
	public void setTamanho(Short tamanho)
	{
		super.put("tamanho", tamanho);
	}

	/**
	 * Getter.
	 * @return the posicao_inicial
	 */
	@Column(name = "POSICAO_INICIAL", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getPosicao_inicial()
	{
		return super.getShort("posicao_inicial");
	}

	/**
	 * Setter.
	 * @param posicao_inicial the posicao_inicial to set
	 */
	public void setPosicao_inicial(Short posicao_inicial)
	{
		super.put("posicao_inicial", posicao_inicial);
	}


	// metodos

	/**
	 * Getter.
	 * @return serializable - identificador do registro ou da chave primaria
	 */
	@Transient
	public Serializable getPK()
	{
		// Builds a fresh key object on each call from the current unidade and ordem. Changing
		// either field afterwards does not update a key that was already returned.
		Ly_codcomposicao_alunoId pk = new Ly_codcomposicao_alunoId();
		pk.setUnidade(this.getUnidade());
		pk.setOrdem(this.getOrdem());
		return pk;
	}

}
