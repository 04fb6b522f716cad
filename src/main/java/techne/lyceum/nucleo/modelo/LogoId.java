/*
 * Serves as a composite key value that bundles a numeric key, three unit and institution texts, an
 * institution-owner text, a logo image as raw bytes and a logo link. Column mappings sit on the
 * getters, and every one of the seven properties takes part in both equals and hashCode. The two
 * methods compare and fold the fields in the same order and the same null-aware way, so two
 * instances that are equal always produce the same hash. Changing any property, including the
 * bytes inside the image array, after an instance is used as a key or placed in a hash set changes
 * its hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LogoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chave;
	private String unidade;
	private String unidadeFisica;
	private String instituicao;
	private String mantenedora;
	/**
	 * The array is kept by reference in the constructor and the setter and handed out as is by the
	 * getter, so a caller that edits its contents also changes this key's equality and hash.
	 */
	private byte[] logoUnidade;
	private String linkLogo;

	public LogoId() {
		super();
	}

	/**
	 * Fills only the two columns declared non-nullable, chave and unidade; every other property
	 * stays null.
	 */
	public LogoId(long chave, String unidade) {
		super();
		this.chave = chave;
		this.unidade = unidade;
	}

	public LogoId(long chave, String unidade, String unidadeFisica,
			String instituicao, String mantenedora, byte[] logoUnidade,
			String linkLogo) {
		super();
		this.chave = chave;
		this.unidade = unidade;
		this.unidadeFisica = unidadeFisica;
		this.instituicao = instituicao;
		this.mantenedora = mantenedora;
		this.logoUnidade = logoUnidade;
		this.linkLogo = linkLogo;
	}

	/**
	 * Eighteen decimal digits with no scale fit inside the range of a Java long.
	 */
	@Column(name = "CHAVE", nullable = false, precision = 18, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "INSTITUICAO", length = 50)
	public String getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	@Column(name = "MANTENEDORA", length = 100)
	public String getMantenedora() {
		return this.mantenedora;
	}

	public void setMantenedora(String mantenedora) {
		this.mantenedora = mantenedora;
	}

	@Column(name = "LOGO_UNIDADE")
	public byte[] getLogoUnidade() {
		return this.logoUnidade;
	}

	public void setLogoUnidade(byte[] logoUnidade) {
		this.logoUnidade = logoUnidade;
	}

	@Column(name = "LINK_LOGO", length = 100)
	public String getLinkLogo() {
		return this.linkLogo;
	}

	public void setLinkLogo(String linkLogo) {
		this.linkLogo = linkLogo;
	}

	/**
	 * Each object field counts as equal when both sides hold the same reference (both null
	 * included) or both are non-null and equal by value; null against non-null is unequal. The
	 * instanceof test means a subclass instance can compare equal to a LogoId.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LogoId))
			return false;
		LogoId castOther = (LogoId) other;

		// The comparison short-circuits left to right, so the cheap primitive chave check runs
		// first and the byte array content is compared last but one.
		return (this.getChave() == castOther.getChave())
				&& ((this.getUnidade() == castOther.getUnidade()) || (this
						.getUnidade() != null && castOther.getUnidade() != null && this
						.getUnidade().equals(castOther.getUnidade())))
				&& ((this.getUnidadeFisica() == castOther.getUnidadeFisica()) || (this
						.getUnidadeFisica() != null
						&& castOther.getUnidadeFisica() != null && this
						.getUnidadeFisica().equals(
								castOther.getUnidadeFisica())))
				&& ((this.getInstituicao() == castOther.getInstituicao()) || (this
						.getInstituicao() != null
						&& castOther.getInstituicao() != null && this
						.getInstituicao().equals(castOther.getInstituicao())))
				&& ((this.getMantenedora() == castOther.getMantenedora()) || (this
						.getMantenedora() != null
						&& castOther.getMantenedora() != null && this
						.getMantenedora().equals(castOther.getMantenedora())))
				&& ((this.getLogoUnidade() == castOther.getLogoUnidade()) || (this
						.getLogoUnidade() != null
						&& castOther.getLogoUnidade() != null && Arrays
						.equals(this.getLogoUnidade(),
								castOther.getLogoUnidade())))
				&& ((this.getLinkLogo() == castOther.getLinkLogo()) || (this
						.getLinkLogo() != null
						&& castOther.getLinkLogo() != null && this
						.getLinkLogo().equals(castOther.getLinkLogo())));
	}

	/**
	 * Starts at 17 and, for each field in declaration order, sets result to 37 times result plus
	 * that field's hash, with null counting as 0. For chave 5 and unidade null, the first two
	 * steps give 37*17+5 = 634 and then 634*37 = 23458. Later steps overflow and wrap around
	 * silently, which is harmless for a hash.
	 */
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of chave, so keys that differ only in higher bits
		// collide here; equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		result = 37 * result
				+ (getUnidade() == null ? 0 : this.getUnidade().hashCode());
		result = 37
				* result
				+ (getUnidadeFisica() == null ? 0 : this.getUnidadeFisica()
						.hashCode());
		result = 37
				* result
				+ (getInstituicao() == null ? 0 : this.getInstituicao()
						.hashCode());
		result = 37
				* result
				+ (getMantenedora() == null ? 0 : this.getMantenedora()
						.hashCode());
		result = 37
				* result
				+ (getLogoUnidade() == null ? 0 : Arrays
						.hashCode(this.getLogoUnidade()));
		result = 37
				* result
				+ (getLinkLogo() == null ? 0 : this.getLinkLogo().hashCode());
		return result;
	}

}
