/*
 * JPA entity for LY_EVENTO_CURSO that ties an evento to a curso for a given ano and periodo
 * between a start date and an end date, with optional filter, query, unidade_fisica and subperiodo
 * values. Each getter reads and each setter writes one entry of the Entidade base under a
 * lowercase key. The annotations on the getters supply both the column mapping and the bean
 * validation rules. getPK reports the database-generated seq_evento as the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_EVENTO_CURSO")
public class Ly_evento_curso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="SEQ_EVENTO", nullable=false, precision=10, scale=0 )
	@Digits(integer=10, fraction=0)
	public Long getSeq_evento() {
		// IDENTITY means the database assigns this value when the row is inserted, so code
		// shouldn't rely on it before then; ten digits reach 9,999,999,999, beyond int range.
		return super.getLong("seq_evento");
	}

	public void setSeq_evento(Long seq_evento) {
		super.put("seq_evento", seq_evento);
	}

	@Column(name="EVENTO", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getEvento() {
		return super.getString("evento");
	}

	public void setEvento(String evento) {
		super.put("evento", evento);
	}

	@Column(name="CURSO", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name="ANO", nullable=false, precision=4, scale=0 )
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Four digits cap ano at 9999, inside Short's 32767.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO", nullable=false, precision=2, scale=0 )
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		// Two digits cap periodo at 99, inside Byte's maximum of 127.
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="DT_INICIO", nullable=false, length=23 )
	@NotNull
	public Date getDt_inicio() {
		// Both dates are required, but nothing in this class relates dt_fim to dt_inicio.
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}

	@Column(name="DT_FIM", nullable=false, length=23 )
	@NotNull
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

	@Column(name="TIPO_FILTRO", length=50 )
	@Size(max=50, message = "deve ter no máximo {max} caracteres")
	public String getTipo_filtro() {
		return super.getString("tipo_filtro");
	}

	public void setTipo_filtro(String tipo_filtro) {
		super.put("tipo_filtro", tipo_filtro);
	}

	@Column(name="VALOR_FILTRO", length=2000 )
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getValor_filtro() {
		return super.getString("valor_filtro");
	}

	public void setValor_filtro(String valor_filtro) {
		super.put("valor_filtro", valor_filtro);
	}

	@Column(name="USA_QUERY", nullable=false, length=1 )
	@NotNull
	@Size(max=1, message = "deve ter no máximo {max} caracteres")
	public String getUsa_query() {
		// Required single character; Size max 1 rejects any longer string when validation runs.
		return super.getString("usa_query");
	}

	public void setUsa_query(String usa_query) {
		super.put("usa_query", usa_query);
	}

	@Column(name="QUERY", length=100 )
	@Size(max=100, message = "deve ter no máximo {max} caracteres")
	public String getQuery() {
		// Optional text of at most 100 characters; this class only stores it and runs nothing with
		// it.
		return super.getString("query");
	}

	public void setQuery(String query) {
		super.put("query", query);
	}

	@Column(name="UNIDADE_FISICA", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	@Column(name="SUBPERIODO", precision=2, scale=0 )
	@Digits(integer=2, fraction=0)
	public Byte getSubperiodo() {
		// Unlike periodo this is optional, but it keeps the same two-digit limit of 99.
		return super.getByte("subperiodo");
	}

	public void setSubperiodo(Byte subperiodo) {
		super.put("subperiodo", subperiodo);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// The generated seq_evento is the key handed to the base class.
		return this.getSeq_evento();
	}
}
