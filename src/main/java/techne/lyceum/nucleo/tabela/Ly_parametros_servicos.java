/*
 * Entity for LY_PARAMETROS_SERVICOS, keyed by the pair SERVICO and PARAMETRO, with every column
 * value kept in the inherited Entidade store under its lowercase name. Beyond the key it holds an
 * order, a type code, a description, a one-character OBRIGATORIO column, a value, and the text
 * columns SQL_PARAM, COL_VALOR, COL_DESCR and NOMES_COLUNAS. getPK copies only the two key values
 * into a Ly_parametros_servicosId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_parametros_servicosId.class)
@Table(name="LY_PARAMETROS_SERVICOS")
public class Ly_parametros_servicos extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}
	
	public void setServico(String servico) {
		super.put("servico", servico);
	}
	@Id
	@Column(name="PARAMETRO", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getParametro() {
		return super.getString("parametro");
	}
	
	public void setParametro(String parametro) {
		super.put("parametro", parametro);
	}
	@Column(name="ORDEM", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getOrdem() {
		return super.getByte("ordem");
	}
	
	public void setOrdem(Byte ordem) {
		super.put("ordem", ordem);
	}
	@Column(name="TIPO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getTipo() {
		return super.getShort("tipo");
	}
	
	public void setTipo(Short tipo) {
		super.put("tipo", tipo);
	}
	@Column(name="DESCRICAO", length=200)
	@Size(max=200, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	@Column(name="OBRIGATORIO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getObrigatorio() {
		return super.getString("obrigatorio");
	}
	
	public void setObrigatorio(String obrigatorio) {
		super.put("obrigatorio", obrigatorio);
	}
	@Column(name="VALOR", length=200)
	@Size(max=200, message="deve ter no máximo {max} caracteres")
	public String getValor() {
		return super.getString("valor");
	}
	
	public void setValor(String valor) {
		super.put("valor", valor);
	}
	/**
	 * This text limit is 2000 characters, far above the other string columns, and the column is
	 * nullable.
	 */
	@Column(name="SQL_PARAM", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getSql_param() {
		return super.getString("sql_param");
	}
	
	public void setSql_param(String sql_param) {
		super.put("sql_param", sql_param);
	}
	@Column(name="COL_VALOR", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCol_valor() {
		return super.getString("col_valor");
	}
	
	public void setCol_valor(String col_valor) {
		super.put("col_valor", col_valor);
	}
	@Column(name="COL_DESCR", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCol_descr() {
		return super.getString("col_descr");
	}
	
	public void setCol_descr(String col_descr) {
		super.put("col_descr", col_descr);
	}
	@Column(name="NOMES_COLUNAS", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNomes_colunas() {
		return super.getString("nomes_colunas");
	}
	
	public void setNomes_colunas(String nomes_colunas) {
		super.put("nomes_colunas", nomes_colunas);
	}
    @Transient
    public Serializable getPK() {
        Ly_parametros_servicosId pk = new Ly_parametros_servicosId();
        pk.setServico(this.getServico());
pk.setParametro(this.getParametro());
        return pk;
    }
}
