/*
 * Maps LY_FLUXO_DE_ANDAMENTO rows, keyed by the pair SERVICO and PASSO. Every value is kept in the
 * inherited Entidade store under the lowercase key that its getter and setter share. JPA reads the
 * mapping from the annotated getters, and Ly_fluxo_de_andamentoId carries the two-part key both
 * for JPA and for getPK.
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
@IdClass(Ly_fluxo_de_andamentoId.class)
@Table(name="LY_FLUXO_DE_ANDAMENTO")
public class Ly_fluxo_de_andamento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;


	/**
	 * This is the first key column: required and up to 20 characters. Together with PASSO it must
	 * be unique for each row.
	 */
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

	
	/**
	 * Three digits with no fraction keep a valid value within -999..999, well inside Short's
	 * range, so the Short type cannot overflow for a value that passes validation.
	 */
	@Id
	@Column(name="PASSO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getPasso() {
		return super.getShort("passo");
	}

	public void setPasso(Short passo) {
		super.put("passo", passo);
	}


	@Column(name="PROX_PASSO", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getProx_passo() {
		return super.getShort("prox_passo");
	}

	public void setProx_passo(Short prox_passo) {
		super.put("prox_passo", prox_passo);
	}


	@Column(name="SETOR", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getSetor() {
		return super.getString("setor");
	}

	public void setSetor(String setor) {
		super.put("setor", setor);
	}


	@Column(name="TIPO_ANDAMENTO", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getTipo_andamento() {
		return super.getString("tipo_andamento");
	}

	public void setTipo_andamento(String tipo_andamento) {
		super.put("tipo_andamento", tipo_andamento);
	}


	@Column(name="DESCRICAO", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}


	@Column(name="PRAZO", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getPrazo() {
		return super.getShort("prazo");
	}

	public void setPrazo(Short prazo) {
		super.put("prazo", prazo);
	}


	@Column(name="TIPO_MENSAGEM", length=15)
    @Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getTipo_mensagem() {
		return super.getString("tipo_mensagem");
	}

	public void setTipo_mensagem(String tipo_mensagem) {
		super.put("tipo_mensagem", tipo_mensagem);
	}


	@Column(name="MENSAGEM", length=255)
    @Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getMensagem() {
		return super.getString("mensagem");
	}

	public void setMensagem(String mensagem) {
		super.put("mensagem", mensagem);
	}


	@Column(name="NUM_DIAS", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getNum_dias() {
		return super.getShort("num_dias");
	}

	public void setNum_dias(Short num_dias) {
		super.put("num_dias", num_dias);
	}


	/**
	 * ANEXO holds at most one character. Validation rejects longer text but accepts null or an
	 * empty string.
	 */
	@Column(name="ANEXO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAnexo() {
		return super.getString("anexo");
	}

	public void setAnexo(String anexo) {
		super.put("anexo", anexo);
	}


	@Column(name="ACAO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getAcao() {
		return super.getString("acao");
	}

	public void setAcao(String acao) {
		super.put("acao", acao);
	}


	/**
	 * Builds a new key object on each call from the current values. A key returned earlier does
	 * not change if the setters are called afterwards, and null parts are copied as they are.
	 */
	@Transient
	public Serializable getPK() {
		Ly_fluxo_de_andamentoId pk = new Ly_fluxo_de_andamentoId();
		pk.setServico(getServico());
		pk.setPasso(getPasso());
		return pk;
	}
}
