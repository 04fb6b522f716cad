/*
 * Maps one row of LY_DIARIO_ELETRONICO, identified by a six-part key of disciplina, turma, ano,
 * semestre, aula and agenda. It also holds comentarios and an update timestamp. Values are stored
 * in the inherited Entidade storage under lower-case keys, and the JPA mapping and Bean Validation
 * rules are declared on the getters. getPK gathers the six key values into a
 * Ly_diario_eletronicoId, which must mirror them in name and type for @IdClass to work.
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
@IdClass(Ly_diario_eletronicoId.class)
@Table(name="LY_DIARIO_ELETRONICO")
public class Ly_diario_eletronico extends Entidade implements Serializable {

    /**
	 * java/lang/String
	 */
    @Id
    @Column(name="DISCIPLINA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }
    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

    /**
	 * java/lang/String
	 */
    @Id
    @Column(name="TURMA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurma() {
        return super.getString("turma");
    }
    public void setTurma(String turma) {
        super.put("turma", turma);
    }

    /**
	 * java/lang/Short
	 */
    @Id
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        // ano is held as a Short. @Digits(integer=4) admits at most 9999, which fits below the
        // Short maximum of 32767.
        return super.getShort("ano");
    }
    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    /**
	 * java/lang/Byte
	 */
    @Id
    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        // semestre is held as a Byte. @Digits(integer=2) admits at most 99, which is inside the
        // Byte range of -128 to 127, so values such as 1 or 2 fit.
        return super.getByte("semestre");
    }
    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }

    /**
	 * java/lang/String
	 */
    @Id
    @Column(name="AULA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAula() {
        return super.getString("aula");
    }
    public void setAula(String aula) {
        super.put("aula", aula);
    }

    /**
	 * java/lang/Long
	 */
    @Id
    @Column(name="AGENDA", nullable=false, precision=15, scale=0)
    @NotNull
    @Digits(integer=15, fraction=0)
    public Long getAgenda() {
        return super.getLong("agenda");
    }
    public void setAgenda(Long agenda) {
        super.put("agenda", agenda);
    }

    /**
	 * Comentários da aula.
	 * java/lang/String
	 */
    @Column(name="COMENTARIOS", nullable=false, length=8000)
    @NotNull
    @Size(max=8000, message="deve ter no máximo {max} caracteres")
    public String getComentarios() {
        // comentarios is required and may hold up to 8000 characters, a limit set by both the
        // column definition and @Size.
        return super.getString("comentarios");
    }
    public void setComentarios(String comentarios) {
        super.put("comentarios", comentarios);
    }

    /**
	 * java/util/Date
	 */
    @Column(name="STAMP_ATUALIZACAO", length=23)
    public Date getStamp_atualizacao() {
        // The timestamp is optional and carries no validation constraint. The length of 23 only
        // describes the column.
        return super.getDate("stamp_atualizacao");
    }
    public void setStamp_atualizacao(Date stamp_atualizacao) {
        super.put("stamp_atualizacao", stamp_atualizacao);
    }

    /* ----------------- INÍCIO CONFIGURAÇÃO DE CHAVE ---------------------*/
	private static final long serialVersionUID = 1L;

	/**
	 * Builds a new key on every call from the six current values, in the same order as the id
	 * class's fields. Later setter calls do not change a key that was already returned.
	 */
	@Transient
	public Serializable getPK() {
		Ly_diario_eletronicoId pk = new Ly_diario_eletronicoId();
		pk.setDisciplina( getDisciplina() );
		pk.setTurma( getTurma() );
		pk.setAno( getAno() );
		pk.setSemestre( getSemestre() );
		pk.setAula( getAula() );
		pk.setAgenda( getAgenda() );
		return pk;
	}
	
}
