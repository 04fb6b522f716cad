/*
 * Maps one row of the LY_OFERTA_CURSO_INTERESSE table to a JPA entity whose values live in the
 * inherited Entidade store rather than in fields of its own. Because @Id sits on a getter, the
 * persistence provider uses property access, so every load and save goes through these
 * getter/setter pairs. Each pair reads and writes its own lowercase key. The database generates
 * ID_INTERESSE on insert, and getPK hands that same value to the Entidade side as the row's key.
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
@Table(name="LY_OFERTA_CURSO_INTERESSE")
public class Ly_oferta_curso_interesse extends Entidade implements Serializable {
	
   private static final long serialVersionUID = 1L;
   
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_INTERESSE", precision = 10, scale = 0, nullable=false)
	@Digits(integer=10, fraction=0)
	public Long getId_interesse() {
		return super.getLong("id_interesse");
	}
	
	public void setId_interesse(Long id_interesse) {
		super.put("id_interesse", id_interesse);
	}
	
	@Column(name = "OFERTA_DE_CURSO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}
	
	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}
	
	/**
	 * The date is mandatory at validation time. The getter reads it back with getDate from the
	 * same key the setter writes.
	 */
	@Column(name = "DATA", length=23, nullable=false)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}
	
	public void setData(Date data) {
		super.put("data", data);
	}
	
	@Column(name = "NOME", length=100, nullable=false)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}
	
	public void setNome(String nome) {
		super.put("nome", nome);
	}
	
	@Column(name = "EMAIL", length=100, nullable=false)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getEmail() {
		return super.getString("email");
	}
	
	public void setEmail(String email) {
		super.put("email", email);
	}
	
	@Column(name = "FONE", length=30)
	@Size(max = 30, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFone() {
		return super.getString("fone");
	}
	
	public void setFone(String fone) {
		super.put("fone", fone);
	}
	
	@Column(name = "EMAIL_ENVIADO", length=1)
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getEmail_enviado() {
		return super.getString("email_enviado");
	}
	
	public void setEmail_enviado(String email_enviado) {
		super.put("email_enviado", email_enviado);
	}
	
	@Column(name = "ID_PROSPECTO_CAPTACAO", precision = 10, scale = 0)
	@Digits(integer=10, fraction=0)
	public Long getId_prospecto_captacao() {
		return super.getLong("id_prospecto_captacao");
	}
	
	public void setId_prospecto_captacao(Long id_prospecto_captacao) {
		super.put("id_prospecto_captacao", id_prospecto_captacao);
	}
	
	/**
	 * The DDD columns allow 10 characters, while FONE and CELULAR allow 30. Each part is stored
	 * separately, and nothing here joins them or checks them against each other.
	 */
	@Column(name = "DDD_FONE", length=10)
	@Size(max = 10, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDdd_fone() {
		return super.getString("ddd_fone");
	}
	
	public void setDdd_fone(String ddd_fone) {
		super.put("ddd_fone", ddd_fone);
	}
	
	@Column(name = "DDD_CELULAR", length=10)
	@Size(max = 10, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDdd_celular() {
		return super.getString("ddd_celular");
	}
	
	public void setDdd_celular(String ddd_celular) {
		super.put("ddd_celular", ddd_celular);
	}
	
	@Column(name = "CELULAR", length=30)
	@Size(max = 30, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCelular() {
		return super.getString("celular");
	}
	
	public void setCelular(String celular) {
		super.put("celular", celular);
	}
	
	@Column(name = "ACEITA_RECEBER_MSG", length=1)
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getAceita_receber_msg() {
		return super.getString("aceita_receber_msg");
	}
	
	public void setAceita_receber_msg(String aceita_receber_msg) {
		super.put("aceita_receber_msg", aceita_receber_msg);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getId_interesse();
	}
}
