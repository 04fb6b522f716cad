/*
 * JPA entity for table LY_TVAPLICATIVO. Its id is generated by the database, it keeps agenda as a
 * plain numeric column with no relation mapping, and it stores a timestamp. It is the owning side
 * of a lazily loaded many-to-one link to TvTemplate through the TVTEMPLATEID column.
 * TvTemplate.getTvAplicativo lists these rows, but only this side writes the foreign key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_TVAPLICATIVO")
public class TvAplicativo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long tvAplicativoId;

	private Long agenda;

	private Date data;

	/**
	 * The relation is mapped on getTvTemplate. With property access the provider reads and writes
	 * this value through the getter and the setter.
	 */
	public TvTemplate tvTemplate;

	public TvAplicativo() {
	}

	/**
	 * @param tvAplicativoId
	 * @param agenda
	 * @param data
	 * @param tvTemplate
	 */
	public TvAplicativo(Long tvAplicativoId, Long agenda, Date data, TvTemplate tvTemplate) {
		// For a new row, tvAplicativoId is normally left null, because the database assigns it on
		// insert.
		this.tvAplicativoId = tvAplicativoId;
		this.agenda = agenda;
		this.data = data;
		this.tvTemplate = tvTemplate;
	}

	/**
	 * Stored as a full timestamp, including the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 10, precision = 0)
	public Date getData() {
		return data;
	}

	/**
	 * @param newVal
	 */
	public void setData(Date newVal) {
		this.data = newVal;
	}

	/**
	 * A bare number with no join, so no referential link to another entity is declared here.
	 */
	@Column(name = "AGENDA", length = 10, precision = 0)
	public Long getAgenda() {
		return agenda;
	}

	/**
	 * @param newVal
	 */
	public void setAgenda(Long newVal) {
		this.agenda = newVal;
	}

	/**
	 * IDENTITY means the database generates the key during the insert, so the getter returns null
	 * until the entity has been persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TVAPLICATIVOID", length = 10, precision = 0)
	public Long getTvAplicativoId() {
		return tvAplicativoId;
	}

	/**
	 * @param newVal
	 */
	public void setTvAplicativoId(Long newVal) {
		this.tvAplicativoId = newVal;
	}

	/**
	 * @return the tvTemplate
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {@JoinColumn(name = "TVTEMPLATEID", referencedColumnName = "TVTEMPLATEID", nullable = false)})
	public TvTemplate getTvTemplate() {
		return this.tvTemplate;
	}

	/**
	 * @param tvTemplate the tvTemplate to set
	 */
	public void setTvTemplate(TvTemplate tvTemplate) {
		this.tvTemplate = tvTemplate;
	}

}
