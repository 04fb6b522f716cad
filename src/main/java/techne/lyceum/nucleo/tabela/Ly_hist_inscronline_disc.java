/*
 * Maps LY_HIST_INSCRONLINE_DISC, the disciplines linked to one online enrolment record, using a
 * composite key of the enrolment id and the discipline code through Ly_hist_inscronline_discId.
 * Both columns form the key, so a given discipline can appear only once per enrolment. The link to
 * the parent enrolment is held as a plain number rather than a mapped relationship. Values live in
 * the inherited Entidade store.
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

/**
 *    Tabela de inserção de disciplinas no processo da inscrição online
 */
@Entity
@IdClass(Ly_hist_inscronline_discId.class)
@Table(name="LY_HIST_INSCRONLINE_DISC")
public class Ly_hist_inscronline_disc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

    /**
     * Código da Inscrição Online inserida na Tabela LY_HIST_INSCRONLINE
     */
	@Id
	@Column(name="ID_HIST_INSCRONLINE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
    public Long getId_hist_inscronline() {
	    // Unlike on the parent entity, this column is not generated and must be set by the caller
	    // with an existing enrolment id.
	    return super.getLong("id_hist_inscronline");
    }
    public void setId_hist_inscronline(Long id_hist_inscronline) {
        super.put("id_hist_inscronline", id_hist_inscronline);
    }
	
    /**
     * Disciplina inserida na Deferimento Online
     */
	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
	    // The second part of the key; a duplicate pairing with the same enrolment id makes a row
	    // with the same identity.
	    return super.getString("disciplina");
    }
    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

	@Transient
    public Serializable getPK() {
		// Builds a fresh key from the current pair on every call, so the result reflects the
		// values at that moment.
		Ly_hist_inscronline_discId pk=new Ly_hist_inscronline_discId();
		pk.setId_hist_inscronline(this.getId_hist_inscronline());
		pk.setDisciplina(this.getDisciplina());
	    return pk;
    }
}
