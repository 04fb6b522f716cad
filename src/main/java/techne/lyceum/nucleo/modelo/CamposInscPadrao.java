/*
 * Maps LY_CAMPOS_INSC_PADRAO, one row per text entry with a display order, two one-character flags
 * and a set of InfGeraisInscOnLine rows that point back to it. The key is a single numeric column.
 * Every scalar column is required, which the primitive field types mirror.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CAMPOS_INSC_PADRAO")
public class CamposInscPadrao implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idCamposInscPadrao;
	private short ordem;
	private String texto;
	private char obrigatorio;
	private char utilizaPadrao;
	/**
	 * Empty by default so a new instance can be iterated. It is the inverse side, owned by the
	 * camposInscPadrao property of InfGeraisInscOnLine, so changes made only here are not written.
	 */
	private Set<InfGeraisInscOnLine> infGeraisInscOnLines = new HashSet<InfGeraisInscOnLine>(
			0);

	public CamposInscPadrao() {
	}

	public CamposInscPadrao(long idCamposInscPadrao, short ordem, String texto,
			char obrigatorio, char utilizaPadrao) {
		this.idCamposInscPadrao = idCamposInscPadrao;
		this.ordem = ordem;
		this.texto = texto;
		this.obrigatorio = obrigatorio;
		this.utilizaPadrao = utilizaPadrao;
	}

	public CamposInscPadrao(long idCamposInscPadrao, short ordem, String texto,
			char obrigatorio, char utilizaPadrao,
			Set<InfGeraisInscOnLine> infGeraisInscOnLines) {
		this.idCamposInscPadrao = idCamposInscPadrao;
		this.ordem = ordem;
		this.texto = texto;
		this.obrigatorio = obrigatorio;
		this.utilizaPadrao = utilizaPadrao;
		this.infGeraisInscOnLines = infGeraisInscOnLines;
	}

	/**
	 * Precision 10 allows up to ten digits, which a long holds.
	 */
	@Id
	@Column(name = "ID_CAMPOS_INSC_PADRAO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdCamposInscPadrao() {
		return this.idCamposInscPadrao;
	}

	public void setIdCamposInscPadrao(long idCamposInscPadrao) {
		this.idCamposInscPadrao = idCamposInscPadrao;
	}

	/**
	 * Precision 3 allows values up to 999, well within the range of a short.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "TEXTO", nullable = false, length = 2000)
	public String getTexto() {
		return this.texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * A primitive char cannot represent NULL, which matches nullable = false here and on
	 * UTILIZA_PADRAO.
	 */
	@Column(name = "OBRIGATORIO", nullable = false, length = 1)
	public char getObrigatorio() {
		return this.obrigatorio;
	}

	public void setObrigatorio(char obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	@Column(name = "UTILIZA_PADRAO", nullable = false, length = 1)
	public char getUtilizaPadrao() {
		return this.utilizaPadrao;
	}

	public void setUtilizaPadrao(char utilizaPadrao) {
		this.utilizaPadrao = utilizaPadrao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "camposInscPadrao")
	public Set<InfGeraisInscOnLine> getInfGeraisInscOnLines() {
		return this.infGeraisInscOnLines;
	}

	public void setInfGeraisInscOnLines(
			Set<InfGeraisInscOnLine> infGeraisInscOnLines) {
		this.infGeraisInscOnLines = infGeraisInscOnLines;
	}

}
