/*
 * Maps a row of LY_LISTA_FREQ whose primary key spans five columns (disciplina, turma, ano,
 * semestre and lista), declared through the Ly_lista_freqId id class. As in
 * Ly_lista_espera_oferta, values are stored in the Entidade parent under lower-case string keys,
 * so each setter and getter pair must use exactly the same key. getPK copies the five key getters
 * into a fresh Ly_lista_freqId, giving callers a key that compares by value. The remaining columns
 * are plain data, and all but imagem are optional.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(techne.lyceum.nucleo.tabela.Ly_lista_freqId.class)
@Table(name="LY_LISTA_FREQ"
)
public class Ly_lista_freq extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    public Ly_lista_freq() {
    }

	/**
	 * Text key parts are capped at 20 characters; Bean Validation fills the {max} placeholder from
	 * the annotation, so a 21-character value fails with a message that reads 20.
	 */
	@Id
	@Column(name="DISCIPLINA", unique=false, nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }

    public void setDisciplina(String disciplina) {
    	super.put("disciplina", disciplina);
    }

	@Id
	@Column(name="TURMA", unique=false, nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurma() {
        return super.getString("turma");
    }

    public void setTurma(String turma) {
    	super.put("turma", turma);
    }

	@Id
	@Column(name="ANO", unique=false, nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
    	super.put("ano", ano);
    }

	@Id
	@Column(name="SEMESTRE", unique=false, nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }

    public void setSemestre(Byte semestre) {
    	super.put("semestre", semestre);
    }

	/**
	 * This last key part is generated by the database on insert, unlike the other four, which the
	 * caller must set before saving.
	 */
	@Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="LISTA", unique=false, nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
    public Long getLista() {
        return super.getLong("lista");
    }

    public void setLista(Long lista) {
    	super.put("lista", lista);
    }

	@Column(name="IMAGEM", unique=false, nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
    public Long getImagem() {
        return super.getLong("imagem");
    }

    public void setImagem(Long imagem) {
    	super.put("imagem", imagem);
    }

	@Column(name="TURNO", unique=false, nullable=true, length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }

    public void setTurno(String turno) {
    	super.put("turno", turno);
    }

	@Column(name="FACULDADE", unique=false, nullable=true, length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade) {
    	super.put("faculdade", faculdade);
    }

	@Column(name="DIA_SEMANA", unique=false, nullable=true, precision=1, scale=0)
	@Digits(integer=1, fraction=0)
    public Byte getDia_semana() {
        return super.getByte("dia_semana");
    }

    public void setDia_semana(Byte dia_semana) {
    	super.put("dia_semana", dia_semana);
    }

	@Column(name="AULA", unique=false, nullable=true, precision=3, scale=0)
	@Digits(integer=3, fraction=0)
    public Short getAula() {
        return super.getShort("aula");
    }

    public void setAula(Short aula) {
    	super.put("aula", aula);
    }

	@Column(name="DT_AULA", unique=false, nullable=true, length=23)
    public Date getDt_aula() {
        return super.getDate("dt_aula");
    }

    public void setDt_aula(Date dt_aula) {
    	super.put("dt_aula", dt_aula);
    }

	@Column(name="QTD_ALUNOS", unique=false, nullable=true, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
    public Long getQtd_alunos() {
        return super.getLong("qtd_alunos");
    }

    public void setQtd_alunos(Long qtd_alunos) {
    	super.put("qtd_alunos", qtd_alunos);
    }

	@Column(name="REPOSICAO", unique=false, nullable=true, length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getReposicao() {
        return super.getString("reposicao");
    }

    public void setReposicao(String reposicao) {
    	super.put("reposicao", reposicao);
    }

	@Column(name="DT_BAIXA", unique=false, nullable=true, length=23)
    public Date getDt_baixa() {
        return super.getDate("dt_baixa");
    }

    public void setDt_baixa(Date dt_baixa) {
    	super.put("dt_baixa", dt_baixa);
    }

	@Column(name="STAMP_ATUALIZACAO", unique=false, nullable=true, length=23)
    public Date getStamp_atualizacao() {
        return super.getDate("stamp_atualizacao");
    }

    public void setStamp_atualizacao(Date stamp_atualizacao) {
    	super.put("stamp_atualizacao", stamp_atualizacao);
    }

   /**
    * Builds a new id object on each call rather than holding one, so it reflects the key values
    * set at the time of the call; two calls give distinct objects that still compare equal through
    * Ly_lista_freqId.equals.
    */
   @Transient
   public Serializable getPK() {
      techne.lyceum.nucleo.tabela.Ly_lista_freqId pk = new techne.lyceum.nucleo.tabela.Ly_lista_freqId();
      pk.setDisciplina(getDisciplina());
      pk.setTurma(getTurma());
      pk.setAno(getAno());
      pk.setSemestre(getSemestre());
      pk.setLista(getLista());
      return pk;
   }
}
