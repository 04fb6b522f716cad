/*
 * Maps an address entry of a conveniada, keyed by faculdade, address type and ordem, so one
 * conveniada can hold several addresses of the same type numbered by ordem. The key columns
 * FACULDADE and TIPO_ENDERECO are written through the id only, and the two associations read them
 * back.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Endereco de conveniada (LY_END_CONVENIADO). */
@Entity
@Table(name = "LY_END_CONVENIADO")
public class EndConveniado implements Serializable {

	private static final long serialVersionUID = 1L;
	private EndConveniadoId id;
	private Conveniada conveniada;
	private TipoEndereco tipoEndereco;

	public EndConveniado() {
	}

	/**
	 * ORDEM has no association and lives only in the id. The column is declared with three digits
	 * and no scale.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "tipoEndereco", column = @Column(name = "TIPO_ENDERECO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
	public EndConveniadoId getId() {
		return this.id;
	}

	public void setId(EndConveniadoId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false. To change the owner, change id.faculdade, because
	 * setting this object alone leaves the column as it was.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public Conveniada getConveniada() {
		return this.conveniada;
	}

	public void setConveniada(Conveniada conveniada) {
		this.conveniada = conveniada;
	}

	/**
	 * Same rule for the type: TIPO_ENDERECO only changes through id.tipoEndereco.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_ENDERECO", nullable = false, insertable = false, updatable = false)
	public TipoEndereco getTipoEndereco() {
		return this.tipoEndereco;
	}

	public void setTipoEndereco(TipoEndereco tipoEndereco) {
		this.tipoEndereco = tipoEndereco;
	}
}
