/*
 * Maps a row of LY_GRUPO_BOLSA_PROMOCAO that links a grupo promocao id to a bolsa promocao id, the
 * two together forming the primary key. Both values live in the inherited Entidade store, and
 * getPK copies them into a Ly_grupo_bolsa_promocaoId.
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

@Entity
@IdClass(Ly_grupo_bolsa_promocaoId.class)
@Table(name="LY_GRUPO_BOLSA_PROMOCAO")
public class Ly_grupo_bolsa_promocao extends techne.data.Entidade 
    implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="ID_GRUPO_PROMOCAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getId_grupo_promocao() {
        return super.getLong("id_grupo_promocao");
    }
    public void setId_grupo_promocao(Long id_grupo_promocao) {
        super.put("id_grupo_promocao", id_grupo_promocao);
    }

    @Id
    @Column(name="ID_BOLSA_PROMOCAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getId_bolsa_promocao() {
        return super.getLong("id_bolsa_promocao");
    }
    public void setId_bolsa_promocao(Long id_bolsa_promocao) {
        super.put("id_bolsa_promocao", id_bolsa_promocao);
    }

    @Transient
    public Serializable getPK() {
        // A new key object is built on each call, so changing it afterwards does not alter the
        // values held by this entity.
        Ly_grupo_bolsa_promocaoId pk=new Ly_grupo_bolsa_promocaoId();
        pk.setId_grupo_promocao(getId_grupo_promocao());
        pk.setId_bolsa_promocao(getId_bolsa_promocao());
        return pk;
    }

}
