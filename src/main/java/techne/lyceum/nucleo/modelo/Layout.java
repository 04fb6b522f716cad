/*
 * Maps a row of table LY_LAYOUT: a layout identified by a text key, with a description, a number
 * of decimal places, a date format, a convenio code and a file sequence number, all of them
 * required. Its LayoutRegistros rows refer back to it through their layout property and load
 * lazily.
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
@Table(name = "LY_LAYOUT")
public class Layout implements Serializable {

	private static final long serialVersionUID = 1L;
	private String layout;
	private String descricao;
	/**
	 * The NOT NULL numeric columns use primitives, so these fields never hold null and read 0
	 * until they are set.
	 */
	private short casasDecimais;
	private String formatoData;
	private String convenio;
	private long seqArquivo;
	private Set<LayoutRegistros> layoutRegistroses = new HashSet<LayoutRegistros>(0);

	public Layout() {
	}

	/**
	 * Sets every column. Only the LayoutRegistros set is left at its empty default.
	 */
	public Layout(String layout, String descricao, short casasDecimais,
			String formatoData, String convenio, long seqArquivo) {
		this.layout = layout;
		this.descricao = descricao;
		this.casasDecimais = casasDecimais;
		this.formatoData = formatoData;
		this.convenio = convenio;
		this.seqArquivo = seqArquivo;
	}

	/**
	 * Uses the given set as is, so a null argument replaces the empty default with null.
	 */
	public Layout(String layout, String descricao, short casasDecimais,
			String formatoData, String convenio, long seqArquivo,
			Set<LayoutRegistros> layoutRegistroses) {
		this.layout = layout;
		this.descricao = descricao;
		this.casasDecimais = casasDecimais;
		this.formatoData = formatoData;
		this.convenio = convenio;
		this.seqArquivo = seqArquivo;
		this.layoutRegistroses = layoutRegistroses;
	}

	/**
	 * A natural string key chosen by the caller, up to 15 characters, with no generator declared.
	 */
	@Id
	@Column(name = "LAYOUT", unique = true, nullable = false, length = 15)
	public String getLayout() {
		return this.layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 50)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * A precision of 3 allows values up to 999, which is within the range of a short.
	 */
	@Column(name = "CASAS_DECIMAIS", nullable = false, precision = 3, scale = 0)
	public short getCasasDecimais() {
		return this.casasDecimais;
	}

	public void setCasasDecimais(short casasDecimais) {
		this.casasDecimais = casasDecimais;
	}

	@Column(name = "FORMATO_DATA", nullable = false, length = 15)
	public String getFormatoData() {
		return this.formatoData;
	}

	public void setFormatoData(String formatoData) {
		this.formatoData = formatoData;
	}

	@Column(name = "CONVENIO", nullable = false, length = 20)
	public String getConvenio() {
		return this.convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	/**
	 * A stored value only. Nothing in this class increments it, so code that numbers files must
	 * update it and save the entity.
	 */
	@Column(name = "SEQ_ARQUIVO", nullable = false, precision = 10, scale = 0)
	public long getSeqArquivo() {
		return this.seqArquivo;
	}

	public void setSeqArquivo(long seqArquivo) {
		this.seqArquivo = seqArquivo;
	}

	/**
	 * The inverse side, owned by the layout property of LayoutRegistros. Adding a row to this set
	 * alone writes nothing to the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "layout")
	public Set<LayoutRegistros> getLayoutRegistroses() {
		return this.layoutRegistroses;
	}

	public void setLayoutRegistroses(Set<LayoutRegistros> layoutRegistroses) {
		this.layoutRegistroses = layoutRegistroses;
	}

}
