/*
 * Maps one row of LY_PRE_ACORDO as a JPA entity whose values live in the inherited Entidade store
 * rather than in fields: each getter reads, and each setter writes, an entry under the lowercase
 * column name. Because @Id sits on a getter, the provider uses property access, so loading and
 * saving also go through these accessors, including the rounding in the money setters. The
 * database generates the single-column key on insert, and getPK returns it as the row's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@Table(name="LY_PRE_ACORDO")
public class Ly_pre_acordo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns PRE_ACORDO when the row is inserted, so a new entity has
	 * no assigned key, and getPK has none to return, until that insert has run.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getPre_acordo() {
		return super.getLong("pre_acordo");
	}
	public void setPre_acordo(Long pre_acordo) {
		super.put("pre_acordo", pre_acordo);
	}

	@Column(name="DATA", nullable=false, length=23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}
	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name="DESCRICAO", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name="RESP", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}
	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="ENCARGO", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getEncargo() {
		return super.getBigDecimal("encargo");
	}
	public void setEncargo(BigDecimal encargo) {
		super.put("encargo", encargo==null ? null : encargo.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="DESCONTO", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getDesconto() {
		return super.getBigDecimal("desconto");
	}
	public void setDesconto(BigDecimal desconto) {
		super.put("desconto", desconto==null ? null : desconto.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="USUARIO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}
	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	@Column(name="CODIGO_LANC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}
	public void setCodigo_lanc(String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

	@Column(name="CANCELADO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCancelado() {
		return super.getString("cancelado");
	}
	public void setCancelado(String cancelado) {
		super.put("cancelado", cancelado);
	}

	@Column(name="DT_VALIDADE", length=23)
	public Date getDt_validade() {
		return super.getDate("dt_validade");
	}
	public void setDt_validade(Date dt_validade) {
		super.put("dt_validade", dt_validade);
	}

	@Column(name="CLASSIF_ALUNO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getClassif_aluno() {
		return super.getString("classif_aluno");
	}
	public void setClassif_aluno(String classif_aluno) {
		super.put("classif_aluno", classif_aluno);
	}

	@Transient
	public Serializable getPK() {
		return getPre_acordo();
	}

}
