/*
 * JPA entity for table LY_TVTEMPLATE. Each row holds a description, a binary payload in
 * templatezip, a timestamp and an id that the database generates. The list of TvAplicativo rows
 * that use the template is the inverse side of TvAplicativo.getTvTemplate. That side owns the
 * TVTEMPLATEID column, so adding to this list without setting tvTemplate on the child stores no
 * link.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_TVTEMPLATE")
public class TvTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long tvTemplateId;

	private String descricao;
	
	private byte[] templatezip;
	
	private Date data;

	/** relacionamento com LY_TVAPLICATIVO */
	public List<TvAplicativo> tvAplicativo;

	/**
	 * No-argument constructor that JPA uses when it loads rows.
	 */
	public TvTemplate() {
	}

	/**
	 * @param tvTemplateId
	 * @param descricao
	 * @param templatezip
	 * @param data
	 * @param tvAplicativo
	 */
	public TvTemplate(Long tvTemplateId, String descricao, byte[] templatezip, Date data, List<TvAplicativo> tvAplicativo) {
		// The array and list references are kept without copying, so later changes made by the
		// caller show through this entity.
		this.tvTemplateId = tvTemplateId;
		this.descricao = descricao;
		this.templatezip = templatezip;
		this.data = data;
		this.tvAplicativo = tvAplicativo;
	}

	/**
	 * The key is generated by the database on insert and stays null until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TVTEMPLATEID", length = 10, precision = 0)
	public Long getTvTemplateId() {
		return tvTemplateId;
	}

	/**
	 * @param newVal
	 */
	public void setTvTemplateId(Long newVal) {
		this.tvTemplateId = newVal;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param newVal
	 */
	public void setDescricao(String newVal) {
		this.descricao = newVal;
	}

	@Column(name = "TEMPLATEZIP")
	public byte[] getTemplatezip() {
		return templatezip;
	}

	/**
	 * @param newVal
	 */
	public void setTemplatezip(byte[] newVal) {
		// Holds the caller's array itself, not a copy.
		this.templatezip = newVal;
	}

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
	 * @return the tvAplicativo
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tvTemplate")
	public List<TvAplicativo> getTvAplicativo() {
		return this.tvAplicativo;
	}

	/**
	 * @param tvAplicativo the tvAplicativo to set
	 */
	public void setTvAplicativo(List<TvAplicativo> tvAplicativo) {
		this.tvAplicativo = tvAplicativo;
	}

}
