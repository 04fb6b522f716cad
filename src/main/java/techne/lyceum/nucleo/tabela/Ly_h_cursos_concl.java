/*
 * Maps rows of table LY_H_CURSOS_CONCL to an entity whose JPA mapping sits on the getters, so the
 * persistence provider reads and writes every column through these accessors. Each property is
 * handed to the inherited put and read back through a typed getter (getString, getDate, getShort,
 * getByte, getLong) under a lowercase key, so a getter and its setter must use the same key
 * string. Five properties marked @Id (curso, turno, curriculo, aluno, dt_encerramento) form a
 * composite key mirrored field for field by Ly_h_cursos_conclId, and getPK assembles that key from
 * the current values. Bean Validation annotations bound string lengths, required values and digit
 * counts.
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
@IdClass(Ly_h_cursos_conclId.class)
@Table(name = "LY_H_CURSOS_CONCL")
public class Ly_h_cursos_concl extends Entidade // classe que representa os históricos de cursos concluídos dos alunos
	implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso()
	{
		// The key "curso" here must equal the one used in setCurso; with a mismatch, a value that
		// is set is never read back.
		return super.getString("curso");
	}
	
	public void setCurso(String curso)
	{
		super.put("curso", curso);
	}
	
	@Id
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno()
	{
		return super.getString("turno");
	}
	
	public void setTurno(String turno)
	{
		super.put("turno", turno);
	}
	
	@Id
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo()
	{
		return super.getString("curriculo");
	}
	
	public void setCurriculo(String curriculo)
	{
		super.put("curriculo", curriculo);
	}
	
	/**
	 * Student key part, with the same required and 20-character rules as the other string key
	 * parts.
	 */
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno()
	{
		return super.getString("aluno");
	}
	
	public void setAluno(String aluno)
	{
		super.put("aluno", aluno);
	}
	
	/**
	 * Last key part and the only non-string one. Two histories for the same course, shift,
	 * curriculum and student are told apart only by this closing date, and in the id they are
	 * compared with Date.equals, which works to the millisecond.
	 */
	@Id
	@Column(name = "DT_ENCERRAMENTO", nullable = false, length = 23)
	@NotNull
	public Date getDt_encerramento()
	{
		return super.getDate("dt_encerramento");
	}
	
	public void setDt_encerramento(Date dt_encerramento)
	{
		super.put("dt_encerramento", dt_encerramento);
	}
	
	/**
	 * Required even though it is not part of the key, so a row without a reason fails validation.
	 */
	@Column(name = "MOTIVO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMotivo()
	{
		return super.getString("motivo");
	}
	
	public void setMotivo(String motivo)
	{
		super.put("motivo", motivo);
	}
	
	@Column(name = "OUTRA_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade()
	{
		return super.getString("outra_faculdade");
	}
	
	public void setOutra_faculdade(String outra_faculdade)
	{
		super.put("outra_faculdade", outra_faculdade);
	}
	
	@Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ingresso()
	{
		return super.getShort("ano_ingresso");
	}
	
	public void setAno_ingresso(Short ano_ingresso)
	{
		super.put("ano_ingresso", ano_ingresso);
	}
	
	@Column(name = "SEM_INGRESSO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSem_ingresso()
	{
		return super.getByte("sem_ingresso");
	}
	
	public void setSem_ingresso(Byte sem_ingresso)
	{
		super.put("sem_ingresso", sem_ingresso);
	}
	
	@Column(name = "DT_COLACAO", length = 23)
	public Date getDt_colacao()
	{
		return super.getDate("dt_colacao");
	}
	
	public void setDt_colacao(Date dt_colacao)
	{
		super.put("dt_colacao", dt_colacao);
	}
	
	@Column(name = "DT_DIPLOMA", length = 23)
	public Date getDt_diploma()
	{
		return super.getDate("dt_diploma");
	}
	
	public void setDt_diploma(Date dt_diploma)
	{
		super.put("dt_diploma", dt_diploma);
	}
	
	@Column(name = "DT_REABERTURA", length = 23)
	public Date getDt_reabertura()
	{
		return super.getDate("dt_reabertura");
	}
	
	public void setDt_reabertura(Date dt_reabertura)
	{
		super.put("dt_reabertura", dt_reabertura);
	}
	
	@Column(name = "ANO_ENCERRAMENTO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_encerramento()
	{
		return super.getShort("ano_encerramento");
	}
	
	public void setAno_encerramento(Short ano_encerramento)
	{
		super.put("ano_encerramento", ano_encerramento);
	}
	
	/**
	 * Same two-digit bound on a Byte as sem_ingresso, and null is allowed.
	 */
	@Column(name = "SEM_ENCERRAMENTO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getSem_encerramento()
	{
		return super.getByte("sem_encerramento");
	}
	
	public void setSem_encerramento(Byte sem_encerramento)
	{
		super.put("sem_encerramento", sem_encerramento);
	}
	
	@Column(name = "CAUSA_ENCERR", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCausa_encerr()
	{
		return super.getString("causa_encerr");
	}
	
	public void setCausa_encerr(String causa_encerr)
	{
		super.put("causa_encerr", causa_encerr);
	}
	
	@Column(name = "DIPLOMA_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDiploma_faculdade()
	{
		return super.getString("diploma_faculdade");
	}
	
	public void setDiploma_faculdade(String diploma_faculdade)
	{
		super.put("diploma_faculdade", diploma_faculdade);
	}
	
	@Column(name = "REGISTRO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getRegistro()
	{
		return super.getString("registro");
	}
	
	public void setRegistro(String registro)
	{
		super.put("registro", registro);
	}
	
	@Column(name = "DT_REGISTRO", length = 23)
	public Date getDt_registro()
	{
		return super.getDate("dt_registro");
	}
	
	public void setDt_registro(Date dt_registro)
	{
		super.put("dt_registro", dt_registro);
	}
	
	/**
	 * Longer limit than the other codes: up to 50 characters.
	 */
	@Column(name = "NOME_DIPLOMA", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_diploma()
	{
		return super.getString("nome_diploma");
	}
	
	public void setNome_diploma(String nome_diploma)
	{
		super.put("nome_diploma", nome_diploma);
	}
	
	@Column(name = "PROCESSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getProcesso()
	{
		return super.getString("processo");
	}
	
	public void setProcesso(String processo)
	{
		super.put("processo", processo);
	}
	
	@Column(name = "LIVRO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getLivro()
	{
		return super.getString("livro");
	}
	
	public void setLivro(String livro)
	{
		super.put("livro", livro);
	}
	
	@Column(name = "FOLHAS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFolhas()
	{
		return super.getString("folhas");
	}
	
	public void setFolhas(String folhas)
	{
		super.put("folhas", folhas);
	}
	
	/**
	 * Allows up to 100 characters, the widest limit apart from the 2000-character text columns.
	 */
	@Column(name = "NOME_REITOR", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_reitor()
	{
		return super.getString("nome_reitor");
	}
	
	public void setNome_reitor(String nome_reitor)
	{
		super.put("nome_reitor", nome_reitor);
	}
	
	@Column(name = "DT_RETIRA_DIP", length = 23)
	public Date getDt_retira_dip()
	{
		return super.getDate("dt_retira_dip");
	}
	
	public void setDt_retira_dip(Date dt_retira_dip)
	{
		super.put("dt_retira_dip", dt_retira_dip);
	}
	
	@Column(name = "NUM_OFICIO", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_oficio()
	{
		return super.getLong("num_oficio");
	}
	
	public void setNum_oficio(Long num_oficio)
	{
		super.put("num_oficio", num_oficio);
	}
	
	@Column(name = "DT_OFICIO", length = 23)
	public Date getDt_oficio()
	{
		return super.getDate("dt_oficio");
	}
	
	public void setDt_oficio(Date dt_oficio)
	{
		super.put("dt_oficio", dt_oficio);
	}
	
	@Column(name = "OBSERVACAO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacao()
	{
		return super.getString("observacao");
	}
	
	public void setObservacao(String observacao)
	{
		super.put("observacao", observacao);
	}
	
	/**
	 * Limited to 40 characters.
	 */
	@Column(name = "SIT_DIPLOMA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getSit_diploma()
	{
		return super.getString("sit_diploma");
	}
	
	public void setSit_diploma(String sit_diploma)
	{
		super.put("sit_diploma", sit_diploma);
	}
	
	/**
	 * Nothing in this class fills dt_insercao or dt_ultalt automatically; they change only through
	 * their setters.
	 */
	@Column(name = "DT_INSERCAO", length = 23)
	public Date getDt_insercao()
	{
		return super.getDate("dt_insercao");
	}
	
	public void setDt_insercao(Date dt_insercao)
	{
		super.put("dt_insercao", dt_insercao);
	}
	
	@Column(name = "DT_ULTALT", length = 23)
	public Date getDt_ultalt()
	{
		return super.getDate("dt_ultalt");
	}
	
	public void setDt_ultalt(Date dt_ultalt)
	{
		super.put("dt_ultalt", dt_ultalt);
	}
	
	@Column(name = "MOTIVO_INVALIDACAO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_invalidacao()
	{
		return super.getString("motivo_invalidacao");
	}
	
	public void setMotivo_invalidacao(String motivo_invalidacao)
	{
		super.put("motivo_invalidacao", motivo_invalidacao);
	}
	
	@Column(name = "DT_CONFECCAO", length = 23)
	public Date getDt_confeccao()
	{
		return super.getDate("dt_confeccao");
	}
	
	public void setDt_confeccao(Date dt_confeccao)
	{
		super.put("dt_confeccao", dt_confeccao);
	}
	
	@Column(name = "DT_ASSIN_ALUNO", length = 23)
	public Date getDt_assin_aluno()
	{
		return super.getDate("dt_assin_aluno");
	}
	
	public void setDt_assin_aluno(Date dt_assin_aluno)
	{
		super.put("dt_assin_aluno", dt_assin_aluno);
	}
	
	@Column(name = "DT_ENVIO_INST_EXT", length = 23)
	public Date getDt_envio_inst_ext()
	{
		return super.getDate("dt_envio_inst_ext");
	}
	
	public void setDt_envio_inst_ext(Date dt_envio_inst_ext)
	{
		super.put("dt_envio_inst_ext", dt_envio_inst_ext);
	}
	
	/**
	 * Same 15-digit cap on a Long as num_oficio.
	 */
	@Column(name = "LOTE", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getLote()
	{
		return super.getLong("lote");
	}
	
	public void setLote(Long lote)
	{
		super.put("lote", lote);
	}
	
	@Column(name = "DT_PROTOCOLO", length = 23)
	public Date getDt_protocolo()
	{
		return super.getDate("dt_protocolo");
	}
	
	public void setDt_protocolo(Date dt_protocolo)
	{
		super.put("dt_protocolo", dt_protocolo);
	}
	
	@Column(name = "DT_DILIG_IDA", length = 23)
	public Date getDt_dilig_ida()
	{
		return super.getDate("dt_dilig_ida");
	}
	
	public void setDt_dilig_ida(Date dt_dilig_ida)
	{
		super.put("dt_dilig_ida", dt_dilig_ida);
	}
	
	@Column(name = "DT_DILIG_VOLTA", length = 23)
	public Date getDt_dilig_volta()
	{
		return super.getDate("dt_dilig_volta");
	}
	
	public void setDt_dilig_volta(Date dt_dilig_volta)
	{
		super.put("dt_dilig_volta", dt_dilig_volta);
	}
	
	/**
	 * fl_field_01 through fl_field_10 share one pattern: each is an optional string of up to 2000
	 * characters, stored under its own lowercase key.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01()
	{
		return super.getString("fl_field_01");
	}
	
	public void setFl_field_01(String fl_field_01)
	{
		super.put("fl_field_01", fl_field_01);
	}
	
	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02()
	{
		return super.getString("fl_field_02");
	}
	
	public void setFl_field_02(String fl_field_02)
	{
		super.put("fl_field_02", fl_field_02);
	}
	
	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03()
	{
		return super.getString("fl_field_03");
	}
	
	public void setFl_field_03(String fl_field_03)
	{
		super.put("fl_field_03", fl_field_03);
	}
	
	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04()
	{
		return super.getString("fl_field_04");
	}
	
	public void setFl_field_04(String fl_field_04)
	{
		super.put("fl_field_04", fl_field_04);
	}
	
	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05()
	{
		return super.getString("fl_field_05");
	}
	
	public void setFl_field_05(String fl_field_05)
	{
		super.put("fl_field_05", fl_field_05);
	}
	
	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06()
	{
		return super.getString("fl_field_06");
	}
	
	public void setFl_field_06(String fl_field_06)
	{
		super.put("fl_field_06", fl_field_06);
	}
	
	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07()
	{
		return super.getString("fl_field_07");
	}
	
	public void setFl_field_07(String fl_field_07)
	{
		super.put("fl_field_07", fl_field_07);
	}
	
	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08()
	{
		return super.getString("fl_field_08");
	}
	
	public void setFl_field_08(String fl_field_08)
	{
		super.put("fl_field_08", fl_field_08);
	}
	
	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09()
	{
		return super.getString("fl_field_09");
	}
	
	public void setFl_field_09(String fl_field_09)
	{
		super.put("fl_field_09", fl_field_09);
	}
	
	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10()
	{
		return super.getString("fl_field_10");
	}
	
	public void setFl_field_10(String fl_field_10)
	{
		super.put("fl_field_10", fl_field_10);
	}
	
	@Transient
	public Serializable getPK()
	{
		// A new id is built on every call from the values read at that moment, so later setter
		// calls on this entity do not change an id already returned.
		Ly_h_cursos_conclId id = new Ly_h_cursos_conclId();
		id.setCurso(this.getCurso());
		id.setTurno(this.getTurno());
		id.setCurriculo(this.getCurriculo());
		id.setAluno(this.getAluno());
		// Unset key parts reach the id as null; its equals and hashCode accept nulls, so the id
		// can still be compared.
		id.setDt_encerramento(this.getDt_encerramento());
		
		return id;
	}
}
