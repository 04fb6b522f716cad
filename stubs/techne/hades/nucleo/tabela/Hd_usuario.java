// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_usuario (not served by any registry):
// row of HD_USUARIO, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_USUARIO")
public class Hd_usuario extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario() { return super.getString("usuario"); }
	public void setUsuario(String usuario) { super.put("usuario", usuario); }

	@Column(name = "PADRAO", length = 20)
	public String getPadrao() { return super.getString("padrao"); }
	public void setPadrao(String padrao) { super.put("padrao", padrao); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "SENHA", length = 100)
	public String getSenha() { return super.getString("senha"); }
	public void setSenha(String senha) { super.put("senha", senha); }

	@Column(name = "MATRICULA", length = 20)
	public String getMatricula() { return super.getString("matricula"); }
	public void setMatricula(String matricula) { super.put("matricula", matricula); }

	@Column(name = "PRIVILEGIADO", length = 1)
	public String getPrivilegiado() { return super.getString("privilegiado"); }
	public void setPrivilegiado(String privilegiado) { super.put("privilegiado", privilegiado); }

	@Column(name = "HABILITADO", length = 1)
	public String getHabilitado() { return super.getString("habilitado"); }
	public void setHabilitado(String habilitado) { super.put("habilitado", habilitado); }

	@Column(name = "SETOR", length = 15)
	public String getSetor() { return super.getString("setor"); }
	public void setSetor(String setor) { super.put("setor", setor); }

	@Column(name = "SIS", length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Column(name = "DATA_ALTERACAO_SENHA", length = 23)
	public Date getData_alteracao_senha() { return super.getDate("data_alteracao_senha"); }
	public void setData_alteracao_senha(Date data_alteracao_senha) { super.put("data_alteracao_senha", data_alteracao_senha); }

	@Column(name = "ALTERAR_SENHA", length = 1)
	public String getAlterar_senha() { return super.getString("alterar_senha"); }
	public void setAlterar_senha(String alterar_senha) { super.put("alterar_senha", alterar_senha); }

	@Column(name = "WINUSUARIO", length = 100)
	public String getWinusuario() { return super.getString("winusuario"); }
	public void setWinusuario(String winusuario) { super.put("winusuario", winusuario); }

	@Column(name = "TENTATIVAS_INCORRETAS", precision = 3, scale = 0)
	public Short getTentativas_incorretas() { return super.getShort("tentativas_incorretas"); }
	public void setTentativas_incorretas(Short tentativas_incorretas) { super.put("tentativas_incorretas", tentativas_incorretas); }

	@Override
	@Transient
	public Serializable getPK() { return getUsuario(); }
}
