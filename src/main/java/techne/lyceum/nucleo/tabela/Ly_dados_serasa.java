/*
 * Maps LY_DADOS_SERASA, whose rows are keyed by a database-generated ID_DADOS_SERASA. Each row
 * carries required UNIDADE_ENS, NOME_CONTATO, DDD_FONE, FONE and RAMAL_FONE strings and a
 * one-character ATIVO. Values pass through the inherited Entidade store under lower-case keys.
 * getPK returns the generated id itself as the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@Table(name = "LY_DADOS_SERASA")
public class Ly_dados_serasa extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	// columns START
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DADOS_SERASA", nullable = false, precision = 10, scale = 0)
	@Digits(integer=10, fraction=0)
	public Long getId_dados_serasa() {
		return super.getLong("id_dados_serasa");
	}
	public void setId_dados_serasa(Long id_dados_serasa) {
		super.put("id_dados_serasa", id_dados_serasa);
	}

	@Column(name = "UNIDADE_ENS", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}
	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	@Column(name = "NOME_CONTATO", nullable = false, length = 100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_contato() {
		return super.getString("nome_contato");
	}
	public void setNome_contato(String nome_contato) {
		super.put("nome_contato", nome_contato);
	}

	@Column(name = "DDD_FONE", nullable = false, length = 10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getDdd_fone() {
		return super.getString("ddd_fone");
	}
	public void setDdd_fone(String ddd_fone) {
		super.put("ddd_fone", ddd_fone);
	}

	@Column(name = "FONE", nullable = false, length = 30)
	@NotNull
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFone() {
		return super.getString("fone");
	}
	public void setFone(String fone) {
		super.put("fone", fone);
	}

	@Column(name = "RAMAL_FONE", nullable = false, length = 10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getRamal_fone() {
		return super.getString("ramal_fone");
	}
	public void setRamal_fone(String ramal_fone) {
		super.put("ramal_fone", ramal_fone);
	}

	@Column(name = "ATIVO", nullable = false, length = 1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}
	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}

	//columns END

	@Override
	@Transient
	public Serializable getPK() {
		// Before insert, this returns whatever the store holds for id_dados_serasa; after an
		// IDENTITY insert, it returns the value the database assigned.
		return getId_dados_serasa();
	}

}
