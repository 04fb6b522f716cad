/*
 * JPA entity for table LY_OPCOES_FINAN_TRAVA, keyed by an OpcoesFinanTravaId of opcao and
 * tipoPagamento, holding two optional limits: a day number and a timestamp. It maps no relations,
 * so the key columns are written only through the embedded id. The constructor that takes only the
 * id leaves both limits null.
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
@Table(name = "LY_OPCOES_FINAN_TRAVA")
public class OpcoesFinanTrava implements Serializable {
	private static final long serialVersionUID = 1L;
	private OpcoesFinanTravaId id;
	/**
	 * Boxed Short, so an empty DIA_LIMITE_CRED value reads back as null instead of 0. The column
	 * holds up to three digits.
	 */
	private Short diaLimiteCred;
	private Date dataLimiteCred;

	public OpcoesFinanTrava() {
	}

	public OpcoesFinanTrava(OpcoesFinanTravaId id) {
		this.id = id;
	}

	public OpcoesFinanTrava(OpcoesFinanTravaId id, Short diaLimiteCred,
			Date dataLimiteCred) {
		this.id = id;
		this.diaLimiteCred = diaLimiteCred;
		this.dataLimiteCred = dataLimiteCred;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "opcao", column = @Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "tipoPagamento", column = @Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)) })
	public OpcoesFinanTravaId getId() {
		return this.id;
	}

	public void setId(OpcoesFinanTravaId id) {
		this.id = id;
	}

	@Column(name = "DIA_LIMITE_CRED", precision = 3, scale = 0)
	public Short getDiaLimiteCred() {
		return this.diaLimiteCred;
	}

	public void setDiaLimiteCred(Short diaLimiteCred) {
		this.diaLimiteCred = diaLimiteCred;
	}

	/**
	 * Mapped as TIMESTAMP, so the time of day in the Date is stored along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_LIMITE_CRED", length = 23)
	public Date getDataLimiteCred() {
		return this.dataLimiteCred;
	}

	public void setDataLimiteCred(Date dataLimiteCred) {
		this.dataLimiteCred = dataLimiteCred;
	}

}
