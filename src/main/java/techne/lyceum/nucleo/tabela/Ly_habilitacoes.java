/*
 * Maps one row of LY_HABILITACOES using JPA property access: each column getter reads a value from
 * the inherited Entidade storage under a lowercase key, and each setter writes it back with put,
 * so the class declares no instance fields of its own. The row is identified by the pair CURSO and
 * HABILINEP, marked @Id on both getters and tied to Ly_habilitacoesId through @IdClass; getPK
 * assembles that key object on demand. Bean Validation annotations mirror the declared column
 * lengths and digit counts, so a validator can reject oversize values before they are written.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(Ly_habilitacoesId.class)
@Table(name = "LY_HABILITACOES")
public class Ly_habilitacoes extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	/**
	 * Because getPK reads the current value, changing curso after the entity is loaded changes the
	 * key that getPK reports.
	 */
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Id
	@Column(name = "HABILINEP", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getHabilinep() {
		return super.getString("habilinep");
	}

	public void setHabilinep(String habilinep) {
		super.put("habilinep", habilinep);
	}

	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Column(name = "TITULO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return super.getString("titulo");
	}

	public void setTitulo(String titulo) {
		super.put("titulo", titulo);
	}

	@Column(name = "DESCRICAO", length = 255)
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * From here the columns repeat in three parallel groups distinguished by the suffixes
	 * _criacao, _rec and _renov, each with tipodoc, numdoc and numdespacho text fields of up to 50
	 * characters plus dtpubl and dtdespacho Date fields; only _rec and _renov add a validade text
	 * field, and only _rec adds the one-character diploma field and dtfinal.
	 */
	@Column(name = "INEP_TIPODOC_CRIACAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_tipodoc_criacao() {
		return super.getString("inep_tipodoc_criacao");
	}

	public void setInep_tipodoc_criacao(String inep_tipodoc_criacao) {
		super.put("inep_tipodoc_criacao", inep_tipodoc_criacao);
	}

	@Column(name = "INEP_NUMDOC_CRIACAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_numdoc_criacao() {
		return super.getString("inep_numdoc_criacao");
	}

	public void setInep_numdoc_criacao(String inep_numdoc_criacao) {
		super.put("inep_numdoc_criacao", inep_numdoc_criacao);
	}

	/**
	 * Date columns carry no validation annotation, and the JPA length attribute applies only to
	 * string columns, so any Date, including null, is accepted here.
	 */
	@Column(name = "INEP_DTPUBL_CRIACAO", length = 23)
	public Date getInep_dtpubl_criacao() {
		return super.getDate("inep_dtpubl_criacao");
	}

	public void setInep_dtpubl_criacao(Date inep_dtpubl_criacao) {
		super.put("inep_dtpubl_criacao", inep_dtpubl_criacao);
	}

	@Column(name = "INEP_NUMDESPACHO_CRIACAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_numdespacho_criacao() {
		return super.getString("inep_numdespacho_criacao");
	}

	public void setInep_numdespacho_criacao(String inep_numdespacho_criacao) {
		super.put("inep_numdespacho_criacao", inep_numdespacho_criacao);
	}

	@Column(name = "INEP_DTDESPACHO_CRIACAO", length = 23)
	public Date getInep_dtdespacho_criacao() {
		return super.getDate("inep_dtdespacho_criacao");
	}

	public void setInep_dtdespacho_criacao(Date inep_dtdespacho_criacao) {
		super.put("inep_dtdespacho_criacao", inep_dtdespacho_criacao);
	}

	@Column(name = "INEP_TIPODOC_REC", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_tipodoc_rec() {
		return super.getString("inep_tipodoc_rec");
	}

	public void setInep_tipodoc_rec(String inep_tipodoc_rec) {
		super.put("inep_tipodoc_rec", inep_tipodoc_rec);
	}

	@Column(name = "INEP_NUMDOC_REC", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_numdoc_rec() {
		return super.getString("inep_numdoc_rec");
	}

	public void setInep_numdoc_rec(String inep_numdoc_rec) {
		super.put("inep_numdoc_rec", inep_numdoc_rec);
	}

	@Column(name = "INEP_DTPUBL_REC", length = 23)
	public Date getInep_dtpubl_rec() {
		return super.getDate("inep_dtpubl_rec");
	}

	public void setInep_dtpubl_rec(Date inep_dtpubl_rec) {
		super.put("inep_dtpubl_rec", inep_dtpubl_rec);
	}

	@Column(name = "INEP_VALIDADE_REC", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_validade_rec() {
		return super.getString("inep_validade_rec");
	}

	public void setInep_validade_rec(String inep_validade_rec) {
		super.put("inep_validade_rec", inep_validade_rec);
	}

	@Column(name = "INEP_NUMDESPACHO_REC", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_numdespacho_rec() {
		return super.getString("inep_numdespacho_rec");
	}

	public void setInep_numdespacho_rec(String inep_numdespacho_rec) {
		super.put("inep_numdespacho_rec", inep_numdespacho_rec);
	}

	@Column(name = "INEP_DTDESPACHO_REC", length = 23)
	public Date getInep_dtdespacho_rec() {
		return super.getDate("inep_dtdespacho_rec");
	}

	public void setInep_dtdespacho_rec(Date inep_dtdespacho_rec) {
		super.put("inep_dtdespacho_rec", inep_dtdespacho_rec);
	}

	@Column(name = "INEP_DIPLOMA_REC", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getInep_diploma_rec() {
		return super.getString("inep_diploma_rec");
	}

	public void setInep_diploma_rec(String inep_diploma_rec) {
		super.put("inep_diploma_rec", inep_diploma_rec);
	}

	@Column(name = "INEP_DTFINAL_REC", length = 23)
	public Date getInep_dtfinal_rec() {
		return super.getDate("inep_dtfinal_rec");
	}

	public void setInep_dtfinal_rec(Date inep_dtfinal_rec) {
		super.put("inep_dtfinal_rec", inep_dtfinal_rec);
	}

	@Column(name = "INEP_TIPODOC_RENOV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_tipodoc_renov() {
		return super.getString("inep_tipodoc_renov");
	}

	public void setInep_tipodoc_renov(String inep_tipodoc_renov) {
		super.put("inep_tipodoc_renov", inep_tipodoc_renov);
	}

	@Column(name = "INEP_NUMDOC_RENOV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_numdoc_renov() {
		return super.getString("inep_numdoc_renov");
	}

	public void setInep_numdoc_renov(String inep_numdoc_renov) {
		super.put("inep_numdoc_renov", inep_numdoc_renov);
	}

	@Column(name = "INEP_DTPUBL_RENOV", length = 23)
	public Date getInep_dtpubl_renov() {
		return super.getDate("inep_dtpubl_renov");
	}

	public void setInep_dtpubl_renov(Date inep_dtpubl_renov) {
		super.put("inep_dtpubl_renov", inep_dtpubl_renov);
	}

	@Column(name = "INEP_VALIDADE_RENOV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_validade_renov() {
		return super.getString("inep_validade_renov");
	}

	public void setInep_validade_renov(String inep_validade_renov) {
		super.put("inep_validade_renov", inep_validade_renov);
	}

	@Column(name = "INEP_NUMDESPACHO_RENOV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInep_numdespacho_renov() {
		return super.getString("inep_numdespacho_renov");
	}

	public void setInep_numdespacho_renov(String inep_numdespacho_renov) {
		super.put("inep_numdespacho_renov", inep_numdespacho_renov);
	}

	@Column(name = "INEP_DTDESPACHO_RENOV", length = 23)
	public Date getInep_dtdespacho_renov() {
		return super.getDate("inep_dtdespacho_renov");
	}

	public void setInep_dtdespacho_renov(Date inep_dtdespacho_renov) {
		super.put("inep_dtdespacho_renov", inep_dtdespacho_renov);
	}

	@Transient
	public Serializable getPK() {
		Ly_habilitacoesId pk = new Ly_habilitacoesId();
		pk.setCurso(this.getCurso());
		pk.setHabilinep(this.getHabilinep());
		return pk;
	}
}
