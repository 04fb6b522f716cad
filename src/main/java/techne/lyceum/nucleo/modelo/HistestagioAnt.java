/*
 * Maps a row of LY_HISTESTAGIO_ANT to a standalone JPA entity keyed by five columns, with no
 * associations to other entities. Its shape parallels Histestagio without the ESTAGIO_TRAB key
 * part, but here both DTINI and DTFIM are non-null and AREA is limited to 50 characters.
 * Annotations on the getters make the provider use property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HISTESTAGIO_ANT")
public class HistestagioAnt implements Serializable {

	private static final long serialVersionUID = 1L;
	private HistestagioAntId id;
	private Date dtini;
	private Date dtfim;
	private String area;
	private String tema;
	private String observacao;

	public HistestagioAnt() {
	}

	/**
	 * Takes exactly the non-null columns, the id and both timestamps, so an instance built this
	 * way can be inserted as is.
	 */
	public HistestagioAnt(HistestagioAntId id, Date dtini, Date dtfim) {
		this.id = id;
		this.dtini = dtini;
		this.dtfim = dtfim;
	}

	public HistestagioAnt(HistestagioAntId id, Date dtini, Date dtfim,
			String area, String tema, String observacao) {
		this.id = id;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.area = area;
		this.tema = tema;
		this.observacao = observacao;
	}

	/**
	 * The key columns match the five Histestagio uses for its parent join; ESTAGIO_TRAB is not
	 * part of this key.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
	public HistestagioAntId getId() {
		return this.id;
	}

	public void setId(HistestagioAntId id) {
		this.id = id;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	/**
	 * Unlike in Histestagio, the end timestamp is required here, so it must be set before an
	 * insert.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", nullable = false, length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	/**
	 * A text of more than 50 characters that fits the 300-character AREA of Histestagio will not
	 * fit this column.
	 */
	@Column(name = "AREA", length = 50)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "TEMA")
	public String getTema() {
		return this.tema;
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	@Column(name = "OBSERVACAO")
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
