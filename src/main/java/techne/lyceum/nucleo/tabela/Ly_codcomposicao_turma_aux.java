package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Mapeamento generico:
 * Classe de persistencia de Ly_codcomposicao_turma_aux.
 */
@Entity
@Table(name = "LY_CODCOMPOSICAO_TURMA_AUX")
public class Ly_codcomposicao_turma_aux
	extends Entidade
	implements Serializable
{
	// atributo

	/**	convencional. */
	private static final long serialVersionUID = 1L;

	// getter's & setter's

	/**
	 * Getter.
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getId()
	{
		// The database assigns this value on insert through an identity column. For that reason it
		// carries no @NotNull, and a new record may have no id until it is saved.
		return super.getLong("id");
	}

	/**
	 * Setter.
	 * @param id the id to set
	 */
	public void setId(Long id)
	{
		super.put("id", id);
	}

	/**
	 * Getter.
	 * @return the ordem
	 */
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem()
	{
		// @Digits allows only -99..99 here, even though a Byte reaches 127.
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
		// Three digits allow up to 999, which fits in a Short.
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

	/**
	 * Getter.
	 * @return the stamp_atualizacao
	 */
	@Column(name = "STAMP_ATUALIZACAO", nullable = false, length = 23)
	@NotNull
	public Date getStamp_atualizacao()
	{
		// Required by @NotNull. This class never fills it itself, so callers must set it before
		// validation runs.
		return super.getDate("stamp_atualizacao");
	}

	/**
	 * Setter.
	 * @param stamp_atualizacao the stamp_atualizacao to set
	 */
	public void setStamp_atualizacao(Date stamp_atualizacao)
	{
		super.put("stamp_atualizacao", stamp_atualizacao);
	}


	// metodos

	/**
	 * Getter.
	 * @return serializable - identificador do registro ou da chave primaria
	 */
	@Transient
	public Serializable getPK()
	{
		// The key is the single generated id, so this table has no separate key class. Before
		// insert, this returns whatever id is stored, if any.
		return this.getId();
	}
}
