/*
 * Maps one LY_MARCA row keyed by an assigned MARCA code, with an optional description and an
 * optional link to a LogoImagem through the CHAVE column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Marca de unidade de ensino (LY_MARCA); CHAVE aponta o logo. */
@Entity
@Table(name = "LY_MARCA")
public class Marca implements Serializable {

	private static final long serialVersionUID = 1L;
	private String marca;
	private String descricao;
	private LogoImagem logoImagem;

	public Marca() {
	}

	@Id
	@Column(name = "MARCA", unique = true, nullable = false, length = 20)
	public String getMarca() {
		return this.marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Many marcas may point to the same LogoImagem. It loads lazily, so it must be accessed inside
	 * an open session, and a null value stores null in CHAVE.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAVE")
	public LogoImagem getLogoImagem() {
		return this.logoImagem;
	}

	public void setLogoImagem(LogoImagem logoImagem) {
		this.logoImagem = logoImagem;
	}
}
