/*
 * Maps LY_TURMA_TRANSF, a record of a student moving from one class to another within a
 * discipline, year and period. The six @Id getters (student, discipline, destination class, year,
 * period, date) define the composite key, which JPA matches to Ly_turma_transfId. getPK copies
 * those six values into a new instance of that class. The origin class, subturma fields, roll
 * number and reason are ordinary columns outside the key. Values are kept in the inherited
 * Entidade store, and each setter writes with put under the same lowercase key its getter reads.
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
@IdClass(techne.lyceum.nucleo.tabela.Ly_turma_transfId.class)
@Table(name = "LY_TURMA_TRANSF")
public class Ly_turma_transf extends Entidade implements Serializable {


	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ALUNO", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) { 
		super.put("aluno", aluno);
	}

	
	@Id
	@Column(name="DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) { 
		super.put("disciplina", disciplina);
	}

	
	/**
	 * The destination class is part of the key while the origin class is not, so two moves of the
	 * same student to the same class in one period are told apart only by the date.
	 */
	@Id
	@Column(name="TURMA_DESTINO", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getTurma_destino() {
		return super.getString("turma_destino");
	}
	public void setTurma_destino(String turma_destino) { 
		super.put("turma_destino", turma_destino);
	}

	
	@Id
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits (integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) { 
		super.put("ano", ano);
	}

	
	@Id
	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits (integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) { 
		super.put("periodo", periodo);
	}

	
	/**
	 * The origin class is required but kept outside the key, so changing it updates the row rather
	 * than identifying a different one.
	 */
	@Column(name="TURMA_ANT", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getTurma_ant() {
		return super.getString("turma_ant");
	}
	public void setTurma_ant(String turma_ant) { 
		super.put("turma_ant", turma_ant);
	}

	
	/**
	 * Including the date in the key lets the same student, discipline, destination and period
	 * appear in several rows, each with a different date value.
	 */
	@Id
	@Column(name="DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}
	public void setData(Date data) { 
		super.put("data", data);
	}

	
	/**
	 * The user name here is required and limited to 15 characters, unlike the 20-character text
	 * columns elsewhere in this class.
	 */
	@Column(name="USUARIO", nullable = false, length = 15)
	@NotNull
	@Size (max = 15,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getUsuario() {
		return super.getString("usuario");
	}
	public void setUsuario(String usuario) { 
		super.put("usuario", usuario);
	}

	
	/**
	 * The four subturma columns, two for the origin and two for the destination, are optional and
	 * each limited to 20 characters.
	 */
	@Column(name="SUBTURMA1_ANT", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getSubturma1_ant() {
		return super.getString("subturma1_ant");
	}
	public void setSubturma1_ant(String subturma1_ant) { 
		super.put("subturma1_ant", subturma1_ant);
	}

	
	@Column(name="SUBTURMA2_ANT", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getSubturma2_ant() {
		return super.getString("subturma2_ant");
	}
	public void setSubturma2_ant(String subturma2_ant) { 
		super.put("subturma2_ant", subturma2_ant);
	}

	
	@Column(name="SUBTURMA1_DESTINO", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getSubturma1_destino() {
		return super.getString("subturma1_destino");
	}
	public void setSubturma1_destino(String subturma1_destino) { 
		super.put("subturma1_destino", subturma1_destino);
	}

	
	@Column(name="SUBTURMA2_DESTINO", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getSubturma2_destino() {
		return super.getString("subturma2_destino");
	}
	public void setSubturma2_destino(String subturma2_destino) { 
		super.put("subturma2_destino", subturma2_destino);
	}

	
	/**
	 * Optional number of up to ten digits, held as a Long.
	 */
	@Column(name="NUM_CHAMADA_ANT", precision = 10, scale = 0)
	@Digits (integer = 10, fraction = 0)
	public Long getNum_chamada_ant() {
		return super.getLong("num_chamada_ant");
	}
	public void setNum_chamada_ant(Long num_chamada_ant) { 
		super.put("num_chamada_ant", num_chamada_ant);
	}

	
	/**
	 * The preferred class, physical unit and reason are optional 20-character columns outside the
	 * key.
	 */
	@Column(name="TURMA_PREF", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getTurma_pref() {
		return super.getString("turma_pref");
	}
	public void setTurma_pref(String turma_pref) { 
		super.put("turma_pref", turma_pref);
	}

	
	@Column(name="UNIDADE_FISICA", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}
	public void setUnidade_fisica(String unidade_fisica) { 
		super.put("unidade_fisica", unidade_fisica);
	}

	
	@Column(name="MOTIVO_TRANSF", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getMotivo_transf() {
		return super.getString("motivo_transf");
	}
	public void setMotivo_transf(String motivo_transf) { 
		super.put("motivo_transf", motivo_transf);
	}

	
	/**
	 * Optional timestamp column; this class does not fill it, so callers set it when it is needed.
	 */
	@Column(name="STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao) { 
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// Builds a new key on each call, setting the six parts in the same order as the @Id
		// getters; whether two results are equal is decided by Ly_turma_transfId.
		Ly_turma_transfId pk = new Ly_turma_transfId();
		pk.setAluno(getAluno());
		pk.setDisciplina(getDisciplina());
		pk.setTurma_destino(getTurma_destino());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setData(getData());
		return pk;
	}





}
