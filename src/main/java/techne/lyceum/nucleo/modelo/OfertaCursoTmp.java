/*
 * Maps LY_OFERTA_CURSO_TMP as an entity whose whole identity is an OfertaCursoTmpId. Every column
 * is therefore part of the key, including the nullable DTFIM, DESCRICAO and CONCURSO, so two rows
 * that differ in any one of them are distinct entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
  @Table(name = "LY_OFERTA_CURSO_TMP")
  public class OfertaCursoTmp implements Serializable {

    private static final long serialVersionUID = 1L;
    private OfertaCursoTmpId id;

    public OfertaCursoTmp() {
    }

    /**
     * The key is held by reference, so later changes made through the id's setters change this
     * entity's identity.
     */
    public OfertaCursoTmp(OfertaCursoTmpId id) {
      this.id = id;
    }

    /**
     * Each override name must match a property of OfertaCursoTmpId. These definitions restate the
     * column mappings on that class's getters and take precedence over them for this entity, so a
     * column change must be made in both places to keep them in step.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "ofertaDeCurso", column = @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)),
            @AttributeOverride(name = "grupoOferta", column = @Column(name = "GRUPO_OFERTA", nullable = false, length = 20)),
            @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
            @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
            @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
            @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
            @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
            @AttributeOverride(name = "dtini", column = @Column(name = "DTINI", nullable = false, length = 23)),
            @AttributeOverride(name = "dtfim", column = @Column(name = "DTFIM", length = 23)),
            @AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 100)),
            @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", length = 20))})
    public OfertaCursoTmpId getId() {
      return this.id;
    }

    public void setId(OfertaCursoTmpId id) {
      this.id = id;
    }

  }
