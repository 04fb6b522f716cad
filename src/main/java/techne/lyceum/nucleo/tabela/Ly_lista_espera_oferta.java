/*
 * Maps one row of LY_LISTA_ESPERA_OFERTA to an object whose values live in the Entidade parent
 * rather than in fields. Each setter hands its value to super.put under a lower-case key, and the
 * matching getter reads it back with the typed getter for that same key, so the two strings must
 * stay identical. The JPA and Bean Validation annotations sit on the getters, so mapping and
 * checks go through the properties. The single key column is filled by the database on insert, and
 * getPK exposes it as the row's primary key.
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

import techne.data.Entidade;

@Entity
@Table(name="LY_LISTA_ESPERA_OFERTA"
)
public class Ly_lista_espera_oferta extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    public Ly_lista_espera_oferta() {
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="ID_LISTA_ESPERA_OFERTA", unique=false, nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
    public Long getId_lista_espera_oferta() {
        return super.getLong("id_lista_espera_oferta");
    }

    public void setId_lista_espera_oferta(Long id_lista_espera_oferta) {
    	super.put("id_lista_espera_oferta", id_lista_espera_oferta);
    }

	@Column(name="ORDEM", unique=false, nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
    public Short getOrdem() {
        return super.getShort("ordem");
    }

    public void setOrdem(Short ordem) {
    	super.put("ordem", ordem);
    }

	@Column(name="ID_PROSPECTO_CAPTACAO", unique=false, nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
    public Long getId_prospecto_captacao() {
        return super.getLong("id_prospecto_captacao");
    }

    public void setId_prospecto_captacao(Long id_prospecto_captacao) {
    	super.put("id_prospecto_captacao", id_prospecto_captacao);
    }

	@Column(name="OFERTA_DE_CURSO", unique=false, nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
    public Long getOferta_de_curso() {
        return super.getLong("oferta_de_curso");
    }

    public void setOferta_de_curso(Long oferta_de_curso) {
    	super.put("oferta_de_curso", oferta_de_curso);
    }

	@Column(name="ID_OPCOES_OFERTA", unique=false, nullable=true, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
    public Long getId_opcoes_oferta() {
        return super.getLong("id_opcoes_oferta");
    }

    public void setId_opcoes_oferta(Long id_opcoes_oferta) {
    	super.put("id_opcoes_oferta", id_opcoes_oferta);
    }

	@Column(name="DATA_INCLUSAO", unique=false, nullable=false, length=23)
	@NotNull
    public Date getData_inclusao() {
        return super.getDate("data_inclusao");
    }

    public void setData_inclusao(Date data_inclusao) {
    	super.put("data_inclusao", data_inclusao);
    }

   @Transient
   public Serializable getPK() {
      return getId_lista_espera_oferta();
   }
}
