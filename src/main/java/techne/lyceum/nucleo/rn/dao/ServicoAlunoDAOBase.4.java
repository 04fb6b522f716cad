package techne.lyceum.nucleo.rn.dao;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Checks that guard foreign-key and reference rules for the Ly_aluno entity, which run on insert,
 * update and removal.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {

    /**
     * Runs every foreign-key check for the student, in a fixed order. Each check throws on its
     * first failure, so when several references are bad, only the message of the earliest one in
     * this list reaches the caller.
     */
    @Override
    protected void validarForeignKey(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        // Every check here covers insertion and alteration and returns at once for any other
        // operation. Calling this on removal is therefore harmless.
        validarForeignKeyFkLyAlunoAlunoAreLyArea(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoCandAlunLyCandi(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoGrupoAluLyGrupo(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyConveniada(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyCurso(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyInstituicao(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyTurno(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoPessoa(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoRefAlunoAnt(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoSerieAluLySerie(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoTipoIngrLyTipo(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAluLyFaculUnidfis(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyUnidadeEnsino(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Requires that a non-null turno exists in LY_TURNO. It throws a LyceumException whose message
     * key is built from the operation. If OperacaoDAO.toString() returns the constant name, an
     * INSERCAO yields
     * "lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.aluno".
     */
    protected void validarForeignKeyFkLyAlunoLyTurno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null turno means the student carries no turno reference, so there is nothing to
            // look up and the check passes.
            if (entidadeNova.getTurno() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getTurno().equals(entidadeVelha.getTurno())) {
                    return;
                }
            }
            // SELECT DISTINCT 1 returns at most one row. Only whether any matching row exists
            // matters, not the row's contents.
            final String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("turno", entidadeNova.getTurno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The operation name goes into the message key, so insertion and alteration need
                // separate message entries. A missing entry for either would show up only when
                // this check fails.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.turno.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Same rule as the turno check, applied to pessoa against LY_PESSOA.PESSOA. A null pessoa
     * skips the lookup.
     */
    protected void validarForeignKeyFkLyAlunoPessoa(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPessoa() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
            final Map<String, Object> params = new HashMap<>();
            params.put("pessoa", entidadeNova.getPessoa());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.pessoa.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Self-reference: ref_aluno_ant must name a row that already exists in LY_ALUNO itself,
     * matched on the ALUNO column. A null value means no such reference and passes.
     */
    protected void validarForeignKeyFkLyAlunoRefAlunoAnt(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getRef_aluno_ant() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getRef_aluno_ant().equals(entidadeVelha.getRef_aluno_ant())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :ref_aluno_ant ";
            final Map<String, Object> params = new HashMap<>();
            params.put("ref_aluno_ant", entidadeNova.getRef_aluno_ant());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.aluno.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * The serie reference is a four-column key, so a match needs one LY_SERIE row agreeing on
     * serie, turno, curriculo and curso together. Matching each column against a different row is
     * not enough.
     */
    protected void validarForeignKeyFkLyAlunoSerieAluLySerie(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any one of the four key parts is null, the whole composite check is skipped, even
            // when the other three are filled in.
            if ((entidadeNova.getSerie() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getCurriculo() == null) || (entidadeNova.getCurso() == null)) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getSerie().equals(entidadeVelha.getSerie())
                 && !entidadeNova.getTurno().equals(entidadeVelha.getTurno())
                 && !entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
                 && !entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                    return;
                }
            }
            // All four columns are bound from the new entity. Turno here is the same value the
            // separate turno check has already looked up in LY_TURNO, which runs earlier in the
            // order.
            final String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.SERIE = :serie  AND  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.CURSO = :curso ";
            final Map<String, Object> params = new HashMap<>();
            params.put("serie", entidadeNova.getSerie());
            params.put("turno", entidadeNova.getTurno());
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("curso", entidadeNova.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.serie.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Requires that a non-null tipo_ingresso exists in LY_TIPO_INGRESSO. Null passes without a
     * lookup.
     */
    protected void validarForeignKeyFkLyAlunoTipoIngrLyTipo(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTipo_ingresso() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getTipo_ingresso().equals(entidadeVelha.getTipo_ingresso())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_TIPO_INGRESSO WHERE  LY_TIPO_INGRESSO.TIPO_INGRESSO = :tipo_ingresso ";
            final Map<String, Object> params = new HashMap<>();
            params.put("tipo_ingresso", entidadeNova.getTipo_ingresso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.tipoingresso.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * The entity field unidade_fisica is matched against LY_UNIDADE_FISICA.UNIDADE_FIS. The column
     * name differs from the field and parameter name, so a rename must change both sides.
     */
    protected void validarForeignKeyFkLyAluLyFaculUnidfis(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_fisica() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
            final Map<String, Object> params = new HashMap<>();
            params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.unidadefisica.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * The entity field unidade_ensino is matched against LY_UNIDADE_ENSINO.UNIDADE_ENS, again
     * under a column name that differs from the field.
     */
    protected void validarForeignKeyFkLyUnidadeEnsino(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_ensino() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (!entidadeNova.getUnidade_ensino().equals(entidadeVelha.getUnidade_ensino())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ensino ";
            final Map<String, Object> params = new HashMap<>();
            params.put("unidade_ensino", entidadeNova.getUnidade_ensino());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.unidadeensino.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Reverse rule for removal: the student may not be deleted while any LY_AJUSTE_COB_ALUNO row
     * still points at it. It throws when a row exists, the opposite of the foreign-key checks,
     * which throw when none exists.
     */
    protected void validarReferenceFkAjCobAluAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Runs only for REMOCAO. On insertion or alteration this method does nothing.
            final String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_ALUNO WHERE  LY_AJUSTE_COB_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            // On removal the key comes from the old entity, the row being deleted. The new entity
            // is not read by any of the reference checks.
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.ajustecobaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_PROGRAMAS still holds rows for this student.
     */
    protected void validarReferenceFkAlunoProgAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_PROGRAMAS WHERE  LY_ALUNO_PROGRAMAS.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunoprogramas").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_RECLASSIFICACAO still holds rows for this student.
     */
    protected void validarReferenceFkAlunoReclassAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_RECLASSIFICACAO WHERE  LY_ALUNO_RECLASSIFICACAO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunoreclassificacao").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_RELATORIO still holds rows for this student.
     */
    protected void validarReferenceFkAlunoRelatAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_RELATORIO WHERE  LY_ALUNO_RELATORIO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunorelatorio").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_UNIDADE_ENSINO still holds rows for this student.
     */
    protected void validarReferenceFkAlunoUnidEnsAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_UNIDADE_ENSINO WHERE  LY_ALUNO_UNIDADE_ENSINO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunounidadeensino").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_AVAL_DESCRITIVA still holds rows for this student.
     */
    protected void validarReferenceFkAvalDescritivaAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_AVAL_DESCRITIVA WHERE  LY_AVAL_DESCRITIVA.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.avaldescritiva").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CONFIG_CONTRATO still holds rows for this student.
     */
    protected void validarReferenceFkConfigContratoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_CONFIG_CONTRATO WHERE  LY_CONFIG_CONTRATO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.configcontrato").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CONTRATO_EMPRESA_ALUNO still holds rows for this student.
     */
    protected void validarReferenceFkContrEmprAlunoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_EMPRESA_ALUNO WHERE  LY_CONTRATO_EMPRESA_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.contratoempresaaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_DIPLOMA_LOTE_ALUNO still holds rows for this student.
     */
    protected void validarReferenceFkDiplomaLoteAluLyAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_LOTE_ALUNO WHERE  LY_DIPLOMA_LOTE_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.diplomalotealuno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_FL_ALUNO still holds rows for this student.
     */
    protected void validarReferenceFkFlAlunoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_FL_ALUNO WHERE  LY_FL_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.flaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_AGENDA_ALUNO still holds rows for this student.
     */
    protected void validarReferenceFkLyAgendaAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_AGENDA_ALUNO WHERE  LY_AGENDA_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.agendaaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALT_MATRICULA still holds rows for this student.
     */
    protected void validarReferenceFkLyAltMatLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALT_MATRICULA WHERE  LY_ALT_MATRICULA.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.altmatricula").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNOS_CEDIDOS still holds rows for this student. The message key
     * suffix names the referring table, so each blocked removal reports which table still holds
     * the student.
     */
    protected void validarReferenceFkLyAlunosCedidosLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNOS_CEDIDOS WHERE  LY_ALUNOS_CEDIDOS.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunoscedidos").toString()));
            }
        }
    }

}
