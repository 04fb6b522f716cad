/*
 * Maps LY_IMG_DEPTO, storing one required binary IMAGEM per Depto. The key over FACULDADE and
 * DEPTO is shared with the Depto row through a one-to-one primary-key join, so a Depto has at most
 * one image row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_IMG_DEPTO")
public class ImgDepto implements Serializable {

	private static final long serialVersionUID = 1L;

	private ImgDeptoId id;
	private Depto depto;
	private byte[] imagem;

	public ImgDepto() {
	}

	/**
	 * Leaves id unset; setId must supply a key equal to the Depto's own key for the join to match.
	 */
	public ImgDepto(Depto depto, byte[] imagem) {
		this.depto = depto;
		this.imagem = imagem;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "depto", column = @Column(name = "DEPTO", nullable = false, length = 20)) })
	public ImgDeptoId getId() {
		return this.id;
	}

	public void setId(ImgDeptoId id) {
		this.id = id;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Depto getDepto() {
		return this.depto;
	}

	public void setDepto(Depto depto) {
		this.depto = depto;
	}

	/**
	 * Byte array mapped to a non-null column with no length declared here.
	 */
	@Column(name = "IMAGEM", nullable = false)
	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

}
