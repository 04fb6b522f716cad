/*
 * Maps one row of LY_HISTORICO_DETALHE to a JPA entity. Its getters and setters don't use fields
 * of their own; they read and write values kept by the inherited Entidade store under lowercase
 * keys such as "disciplina_nome". The annotations sit on the getters, so JPA uses property access
 * and each getter names its column. The single surrogate key is generated by the database, and
 * getPK exposes it as the entity's key. Every text column is capped at 100 characters by Bean
 * Validation. ID_HIST_ALUNO_CURSO_SERIE, DISCIPLINA_NOME and SITUACAO_FINAL are the only non-key
 * columns marked required.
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

/**
*
* Representação da tabela LY_HISTORICO_DETALHE.
* 
*/
@Entity
@Table(name="LY_HISTORICO_DETALHE")
public class Ly_historico_detalhe extends Entidade implements Serializable {
	/**
	 * Fixed serial version, so a serialized instance stays readable as long as the class changes
	 * only in compatible ways.
	 */
	private static final long serialVersionUID = 1L;
		
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID", nullable=false, precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() { return super.getLong("id");	}
	public void setId(Long id) { super.put("id", id); }
		
	@Column(name="ID_HIST_ALUNO_CURSO_SERIE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_hist_aluno_curso_serie() { return super.getLong("id_hist_aluno_curso_serie");	}
	public void setId_hist_aluno_curso_serie(Long id_hist_aluno_curso_serie) { super.put("id_hist_aluno_curso_serie", id_hist_aluno_curso_serie); }
	
		
	/**
	 * Bean Validation fills in {max} in the message, so a 101-character name fails with "deve ter
	 * no máximo 100 caracteres".
	 */
	@Column(name="DISCIPLINA_NOME", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDisciplina_nome() { return super.getString("disciplina_nome");	}
	public void setDisciplina_nome(String disciplina_nome) { super.put("disciplina_nome", disciplina_nome); }
		
	@Column(name="SITUACAO_FINAL", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getSituacao_final() { return super.getString("situacao_final");	}
	public void setSituacao_final(String situacao_final) { super.put("situacao_final", situacao_final); }
	
		
	/**
	 * NOTA_FINAL, PERCENTUAL_FREQ, TOTAL_FALTAS, TOTAL_HORAS and TOTAL_HORAS_RELOGIO are optional
	 * text. Values are stored exactly as given, with no numeric rounding or range check beyond the
	 * 100-character limit.
	 */
	@Column(name="NOTA_FINAL", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNota_final() { return super.getString("nota_final");	}
	public void setNota_final(String nota_final) { super.put("nota_final", nota_final); }
		
	@Column(name="PERCENTUAL_FREQ", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getPercentual_freq() { return super.getString("percentual_freq");	}
	public void setPercentual_freq(String percentual_freq) { super.put("percentual_freq", percentual_freq); }
		
	@Column(name="TOTAL_FALTAS", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTotal_faltas() { return super.getString("total_faltas");	}
	public void setTotal_faltas(String total_faltas) { super.put("total_faltas", total_faltas); }
		
	@Column(name="TOTAL_HORAS", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTotal_horas() { return super.getString("total_horas");	}
	public void setTotal_horas(String total_horas) { super.put("total_horas", total_horas); }
		
	@Column(name="TOTAL_HORAS_RELOGIO", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTotal_horas_relogio() { return super.getString("total_horas_relogio");	}
	public void setTotal_horas_relogio(String total_horas_relogio) { super.put("total_horas_relogio", total_horas_relogio); }
		
	@Column(name="OBSERVACAO", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getObservacao() { return super.getString("observacao");	}
	public void setObservacao(String observacao) { super.put("observacao", observacao); }
		
	@Column(name="ORDEM", nullable=true, precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getOrdem() { return super.getLong("ordem");	}
	public void setOrdem(Long ordem) { super.put("ordem", ordem); }
		
	@Column(name="TIPO_DISCIPLINA", nullable=true, length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTipo_disciplina() { return super.getString("tipo_disciplina");	}
	public void setTipo_disciplina(String tipo_disciplina) { super.put("tipo_disciplina", tipo_disciplina); }

	@Transient
	public Serializable getPK() { return getId(); }	
		
}
