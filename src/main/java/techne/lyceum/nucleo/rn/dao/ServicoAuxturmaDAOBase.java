/*
 * Base data service for the LY_AUXTURMA table, typed on the Ly_auxturma entity. It describes the
 * table's nine columns, turns message keys into user text, checks an entity before an insert,
 * update or removal, and calls optional database procedures around each write. Checks are split by
 * OperacaoDAO: required fields and field lengths, then whether the primary key exists in the
 * repository, then, on removal only, whether LY_AUXTURMA_ALUNO or LY_AUXTURMA_UNIDADE still have
 * rows with the entity's key columns. Each failure throws LyceumException with text from
 * getErrorMessage, which has a Portuguese fallback for each fixed key used here. The pre-write
 * procedure hooks may hand back values that are copied into the entity, while the post-write hooks
 * only report an error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_auxturma;

/**
 * Declared abstract, so only a subclass can be instantiated; the protected methods below each
 * receive the entity, or the old and new entities, of one write.
 */
public abstract class ServicoAuxturmaDAOBase extends ServicoDAO<Ly_auxturma> {
    
    /**
     * Physical table name; the SQL strings and procedure names elsewhere in the class hard-code
     * the same LY_AUXTURMA name rather than calling this method.
     */
    public String getTabela() {
        return "LY_AUXTURMA";
    }

    /**
     * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna, in the same order as parameters 2 to 10 of the procedure calls below. The
     * sizes are the limits validarTamanhoCampos enforces: 20 for code columns, 4 for ANO, 2 for
     * SEMESTRE and 1 for MONITORIA_PAGA.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA"); //$NON-NLS-1$
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);
    
        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA"); //$NON-NLS-1$
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);
    
        // ANO is limited to 4 characters; validarTamanhoCampos checks the decimal text of the
        // number, so 2024 fits and 10000 does not.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO"); //$NON-NLS-1$
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
    
        // SEMESTRE allows 2 characters of decimal text, so values such as 1, 2 or 12 pass the
        // length check.
        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE"); //$NON-NLS-1$
        semestre.put("tipoColuna", "T_SEMESTRE2");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);
    
        DataMap auxiliar = new DataMap();
        auxiliar.put("nomeColuna", "AUXILIAR"); //$NON-NLS-1$
        auxiliar.put("tipoColuna", "T_CODIGO");
        auxiliar.put("tamanhoColuna", 20);
        listaColunas.add(auxiliar);
    
        DataMap funcao = new DataMap();
        funcao.put("nomeColuna", "FUNCAO"); //$NON-NLS-1$
        funcao.put("tipoColuna", "T_CODIGO");
        funcao.put("tamanhoColuna", 20);
        listaColunas.add(funcao);
    
        // ALUNO is the one code column that validarNull does not require, so it may be null; only
        // its length is checked.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO"); //$NON-NLS-1$
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
    
        // Single-character flag; the procedure hooks bind it as a string and register it as SQL
        // CHAR when reading it back.
        DataMap monitoria_paga = new DataMap();
        monitoria_paga.put("nomeColuna", "MONITORIA_PAGA"); //$NON-NLS-1$
        monitoria_paga.put("tipoColuna", "T_SIMNAO");
        monitoria_paga.put("tamanhoColuna", 1);
        listaColunas.add(monitoria_paga);
    
        // STAMP_ATUALIZACAO is neither required nor length-checked by the validators; the
        // procedures receive it as a java.sql.Timestamp built from its millisecond value.
        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO"); //$NON-NLS-1$
        stamp_atualizacao.put("tipoColuna", "T_DATA");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);
    
        return listaColunas;
    }

    /**
     * Resolves a message key to text. For each key it knows, it asks MensagemLyceum, and when the
     * lookup returns the key itself, meaning no text is configured, it falls back to the built-in
     * Portuguese sentence; otherwise the looked-up text wins. A key that matches no branch is
     * returned unchanged, so an unknown key shows up as its own text. Example: with no configured
     * text, lyceum.ly_auxturma.cadastro.campo.turma.nao.informado yields "Campo turma não
     * informado.". A null key throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
                                    
        if (chave.equals("lyceum.ly_auxturma.cadastro.campo.disciplina.nao.informado")) { //$NON-NLS-1$ 
            // MensagemLyceum.get is called once for the test and again for the returned value;
            // every branch below repeats this two-step pattern.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo disciplina não informado.";
        } else 
            if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.disciplina.nao.permitido")) { //$NON-NLS-1$ 
                if (!chave.equals(MensagemLyceum.get(chave)))
                    return MensagemLyceum.get(chave);
                else
                    return "Tamanho do campo disciplina não permitido.";
            } else
                if (chave.equals("lyceum.ly_auxturma.cadastro.campo.turma.nao.informado")) { //$NON-NLS-1$ 
                    if (!chave.equals(MensagemLyceum.get(chave)))
                        return MensagemLyceum.get(chave);
                    else
                        return "Campo turma não informado.";
                } else 
                    if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.turma.nao.permitido")) { //$NON-NLS-1$ 
                        if (!chave.equals(MensagemLyceum.get(chave)))
                            return MensagemLyceum.get(chave);
                        else
                            return "Tamanho do campo turma não permitido.";
                    } else
                        if (chave.equals("lyceum.ly_auxturma.cadastro.campo.ano.nao.informado")) { //$NON-NLS-1$ 
                            if (!chave.equals(MensagemLyceum.get(chave)))
                                return MensagemLyceum.get(chave);
                            else
                                return "Campo ano não informado.";
                        } else 
                            if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.ano.nao.permitido")) { //$NON-NLS-1$ 
                                if (!chave.equals(MensagemLyceum.get(chave)))
                                    return MensagemLyceum.get(chave);
                                else
                                    return "Tamanho do campo ano não permitido.";
                            } else
                                if (chave.equals("lyceum.ly_auxturma.cadastro.campo.semestre.nao.informado")) { //$NON-NLS-1$ 
                                    if (!chave.equals(MensagemLyceum.get(chave)))
                                        return MensagemLyceum.get(chave);
                                    else
                                        return "Campo semestre não informado.";
                                } else 
                                    if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.semestre.nao.permitido")) { //$NON-NLS-1$ 
                                        if (!chave.equals(MensagemLyceum.get(chave)))
                                            return MensagemLyceum.get(chave);
                                        else
                                            return "Tamanho do campo semestre não permitido.";
                                    } else
                                        if (chave.equals("lyceum.ly_auxturma.cadastro.campo.auxiliar.nao.informado")) { //$NON-NLS-1$ 
                                            if (!chave.equals(MensagemLyceum.get(chave)))
                                                return MensagemLyceum.get(chave);
                                            else
                                                return "Campo auxiliar não informado.";
                                    } else 
                                    if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.auxiliar.nao.permitido")) { //$NON-NLS-1$ 
                                        if (!chave.equals(MensagemLyceum.get(chave)))
                                            return MensagemLyceum.get(chave);
                                        else
                                            return "Tamanho do campo auxiliar não permitido.";
                                    } else
                                        if (chave.equals("lyceum.ly_auxturma.cadastro.campo.funcao.nao.informado")) { //$NON-NLS-1$ 
                                            if (!chave.equals(MensagemLyceum.get(chave)))
                                                return MensagemLyceum.get(chave);
                                            else
                                                return "Campo funcao não informado.";
                                    } else 
                                    if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.funcao.nao.permitido")) { //$NON-NLS-1$ 
                                        if (!chave.equals(MensagemLyceum.get(chave)))
                                            return MensagemLyceum.get(chave);
                                        else
                                            return "Tamanho do campo funcao não permitido.";
                                    } else
                                        if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.aluno.nao.permitido")) { //$NON-NLS-1$ 
                                            if (!chave.equals(MensagemLyceum.get(chave)))
                                                return MensagemLyceum.get(chave);
                                            else
                                                return "Tamanho do campo aluno não permitido.";
                                    } else 
                                        if (chave.equals("lyceum.ly_auxturma.cadastro.campo.monitoria_paga.nao.informado")) { //$NON-NLS-1$ 
                                            if (!chave.equals(MensagemLyceum.get(chave)))
                                                return MensagemLyceum.get(chave);
                                            else
                                                return "Campo monitoria_paga não informado.";
                                        } else
                                    if (chave.equals("lyceum.ly_auxturma.cadastro.tamanho.campo.monitoria_paga.nao.permitido")) { //$NON-NLS-1$ 
                                        if (!chave.equals(MensagemLyceum.get(chave)))
                                            return MensagemLyceum.get(chave);
                                        else
                                            return "Tamanho do campo monitoria_paga não permitido.";
                                    } else                                     
                                    if (chave.equals("lyceum.ly_auxturma.cadastro.auxturma.nao.cadastrado")) { //$NON-NLS-1$
                                        if (!chave.equals(MensagemLyceum.get(chave)))
                                            return MensagemLyceum.get(chave);
                                        else
                                            return "Auxturma não cadastrado.";
                                    } else 
                                    if (chave.equals("lyceum.ly_auxturma.cadastro.auxturma.ja.cadastrado")) {  //$NON-NLS-1$
                                        if (!chave.equals(MensagemLyceum.get(chave)))
                                            return MensagemLyceum.get(chave);
                                            else
                                            return "Auxturma já cadastrado.";
                                    } else
                                        if (chave.equals("lyceum.ly_auxturma.cadastro.remocao.nao.permitida.existe.auxturma.associado.a.auxturmaaluno")) { //$NON-NLS-1$
                                            if (!chave.equals(MensagemLyceum.get(chave))) 
                                                return MensagemLyceum.get(chave);
                                                    else
                                                        return "Remoção não permitida: existe Auxturma associado a AuxturmaAluno.";
                                        } else
                                            if (chave.equals("lyceum.ly_auxturma.cadastro.alteracao.nao.permitida.existe.auxturma.associado.a.auxturmaaluno")) { //$NON-NLS-1$
                                                if (!chave.equals(MensagemLyceum.get(chave))) 
                                                    return MensagemLyceum.get(chave);
                                                        else
                                                            return "Alteração não permitida: existe Auxturma associado a AuxturmaAluno.";
                                            } else                                         
                                            if (chave.equals("lyceum.ly_auxturma.cadastro.remocao.nao.permitida.existe.auxturma.associado.a.auxturmaunidade")) { //$NON-NLS-1$
                                                if (!chave.equals(MensagemLyceum.get(chave))) 
                                                    return MensagemLyceum.get(chave);
                                                        else
                                                            return "Remoção não permitida: existe Auxturma associado a AuxturmaUnidade.";
                                            } else
                                                if (chave.equals("lyceum.ly_auxturma.cadastro.alteracao.nao.permitida.existe.auxturma.associado.a.auxturmaunidade")) { //$NON-NLS-1$
                                                    if (!chave.equals(MensagemLyceum.get(chave))) 
                                                        return MensagemLyceum.get(chave);
                                                            else
                                                                return "Alteração não permitida: existe Auxturma associado a AuxturmaUnidade.";
                                                } else
                                                    return chave;
                                        
    }
    
    
    /**
     * Checks the required fields in a fixed order and throws LyceumException on the first one that
     * is null or that Validacoes.ehNullOuVazio reports empty, so the caller sees one message at a
     * time. Aluno and stamp_atualizacao are not checked here and may stay null.
     */
    protected void validarNull(Ly_auxturma entidade, boolean validaIdentity) {
        if(entidade.getDisciplina() == null || Validacoes.ehNullOuVazio(entidade.getDisciplina())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.disciplina.nao.informado")); //$NON-NLS-1$
        }
        if(entidade.getTurma() == null || Validacoes.ehNullOuVazio(entidade.getTurma())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.turma.nao.informado")); //$NON-NLS-1$
        }
        if(entidade.getAno() == null || Validacoes.ehNullOuVazio(entidade.getAno())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.ano.nao.informado")); //$NON-NLS-1$
        }
        if(entidade.getSemestre() == null || Validacoes.ehNullOuVazio(entidade.getSemestre())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.semestre.nao.informado")); //$NON-NLS-1$
        }
        if(entidade.getAuxiliar() == null || Validacoes.ehNullOuVazio(entidade.getAuxiliar())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.auxiliar.nao.informado")); //$NON-NLS-1$
        }
        if(entidade.getFuncao() == null || Validacoes.ehNullOuVazio(entidade.getFuncao())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.funcao.nao.informado")); //$NON-NLS-1$
        }
        // monitoria_paga must be present. An empty string fails here, while a value longer than
        // one character passes and is caught afterwards by validarTamanhoCampos, which
        // validarCampos runs next.
        if(entidade.getMonitoria_paga() == null || Validacoes.ehNullOuVazio(entidade.getMonitoria_paga())) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.campo.monitoria_paga.nao.informado")); //$NON-NLS-1$
        }
    }
    
    /**
     * Rejects any present field longer than its column size from getDefinicaoColunas, throwing on
     * the first one found. Null fields are skipped because validarNull deals with absence;
     * stamp_atualizacao has no length limit.
     */
    protected void validarTamanhoCampos(Ly_auxturma entidade) {
        if(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.disciplina.nao.permitido")); //$NON-NLS-1$
        }
        if(entidade.getTurma() != null && entidade.getTurma().length() > 20) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.turma.nao.permitido")); //$NON-NLS-1$
        }
        // Numeric fields are measured by their decimal text, so a minus sign counts: -100 is 4
        // characters and passes, while 10000 is 5 and fails. For semestre, 12 passes and 100
        // fails.
        if(entidade.getAno() != null && entidade.getAno().toString().length() > 4) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.ano.nao.permitido")); //$NON-NLS-1$
        }
        if(entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.semestre.nao.permitido")); //$NON-NLS-1$
        }
        if(entidade.getAuxiliar() != null && entidade.getAuxiliar().length() > 20) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.auxiliar.nao.permitido")); //$NON-NLS-1$
        }
        if(entidade.getFuncao() != null && entidade.getFuncao().length() > 20) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.funcao.nao.permitido")); //$NON-NLS-1$
        }
        if(entidade.getAluno() != null && entidade.getAluno().length() > 20) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.aluno.nao.permitido")); //$NON-NLS-1$
        }
        // The limit of 1 matches the single-character flag that the procedure hooks register as
        // CHAR.
        if(entidade.getMonitoria_paga() != null && entidade.getMonitoria_paga().length() > 1) {       
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.tamanho.campo.monitoria_paga.nao.permitido")); //$NON-NLS-1$
        }
    }

    /**
     * Chooses which entity to check by operation: the new one on insert, the old one on removal,
     * and both on update, new first, so a bad new entity is reported before any problem with the
     * old one. In each branch the null checks run before the length checks on the same entity, and
     * an operation matching none of the three is not checked at all.
     */
    protected void validarCampos(Ly_auxturma entidadeVelha, Ly_auxturma entidadeNova, OperacaoDAO operacao) {    
        if(operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else
            if(operacao == OperacaoDAO.REMOCAO) {
                validarNull(entidadeVelha, true);
                validarTamanhoCampos(entidadeVelha);
            }
            else
                if(operacao == OperacaoDAO.ALTERACAO) {
                    validarNull(entidadeNova, true);
                    validarTamanhoCampos(entidadeNova);
                    validarNull(entidadeVelha, true);
                    validarTamanhoCampos(entidadeVelha);
                }
    }

    /**
     * Uses the repository to test whether a primary key exists. Removal requires the old entity's
     * key to be non-null and present. Update checks only the new entity's key, and only when it is
     * non-null, so that key must already exist. Insert rejects a non-null key that already exists
     * and lets a null key through.
     */
    protected void validarPrimaryKey(Ly_auxturma entidadeVelha, Ly_auxturma entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key on this path.
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_auxturma.class))) 
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.auxturma.nao.cadastrado")); //$NON-NLS-1$
            
        } else
            if (operacao == OperacaoDAO.ALTERACAO) {
                // A null new key on update passes without any query.
                if (entidadeNova.getPK() != null) {
                    if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_auxturma.class)) { 
                        throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.auxturma.nao.cadastrado")); //$NON-NLS-1$
                    }
                }
            } else
                if (operacao == OperacaoDAO.INSERCAO) {
                    // The outer if has no braces, and the inner existence check belongs to it, so
                    // nothing is queried when the key is null.
                    if (entidadeNova.getPK() != null) 
                        if (getRepositorio().existePK(entidadeNova.getPK(), Ly_auxturma.class)) {
                            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma.cadastro.auxturma.ja.cadastrado")); //$NON-NLS-1$
                        }
                }
        }

    /**
     * On removal only, refuses the delete when LY_AUXTURMA_ALUNO has any row matching the old
     * entity's turma, disciplina, semestre, ano and auxiliar; funcao, aluno and the other columns
     * take no part in the match. Insert and update return without a query.
     */
    protected void validarReferenceFkLyAuxturmaAlunoLyAuxturma(Ly_auxturma entidadeVelha,
            Ly_auxturma entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 only signals that a row exists; each named placeholder has a map
            // entry below whose key carries the same name.
            String query = " SELECT DISTINCT 1 FROM LY_AUXTURMA_ALUNO" +
                " WHERE  LY_AUXTURMA_ALUNO.TURMA = :turma " +
                " AND  LY_AUXTURMA_ALUNO.DISCIPLINA = :disciplina " +
                " AND  LY_AUXTURMA_ALUNO.SEMESTRE = :semestre " +
                " AND  LY_AUXTURMA_ALUNO.ANO = :ano " +
                " AND  LY_AUXTURMA_ALUNO.AUXILIAR = :auxiliar ";
                        // Values come from entidadeVelha because a removal targets the stored row;
                        // entidadeNova plays no part in this check.
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("turma", entidadeVelha.getTurma());
                        params.put("disciplina", entidadeVelha.getDisciplina());
                        params.put("semestre", entidadeVelha.getSemestre());
                        params.put("ano", entidadeVelha.getAno());
                        params.put("auxiliar", entidadeVelha.getAuxiliar());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key embeds the operation name lower-cased, for example remocao, which
                // getErrorMessage maps to the AuxturmaAluno removal text.
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_auxturma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.auxturma.associado.a.auxturmaaluno")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Same removal guard against LY_AUXTURMA_UNIDADE, on the same five key columns written in a
     * different order.
     */
    protected void validarReferenceFkLyAuxturmaUnidadeLyAuxturma(Ly_auxturma entidadeVelha,
            Ly_auxturma entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_AUXTURMA_UNIDADE" +
                " WHERE  LY_AUXTURMA_UNIDADE.SEMESTRE = :semestre " +
                " AND  LY_AUXTURMA_UNIDADE.TURMA = :turma " +
                " AND  LY_AUXTURMA_UNIDADE.ANO = :ano " +
                " AND  LY_AUXTURMA_UNIDADE.AUXILIAR = :auxiliar " +
                " AND  LY_AUXTURMA_UNIDADE.DISCIPLINA = :disciplina ";
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("semestre", entidadeVelha.getSemestre());
                        params.put("turma", entidadeVelha.getTurma());
                        params.put("ano", entidadeVelha.getAno());
                        params.put("auxiliar", entidadeVelha.getAuxiliar());
                        params.put("disciplina", entidadeVelha.getDisciplina());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_auxturma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.auxturma.associado.a.auxturmaunidade")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Runs both reference checks in turn. When both child tables have matching rows, the
     * AuxturmaAluno message is the one thrown, because that check runs first.
     */
    protected void validarReferencias(Ly_auxturma entidadeVelha, Ly_auxturma entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyAuxturmaAlunoLyAuxturma(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAuxturmaUnidadeLyAuxturma(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Pre-insert hook. It returns null without touching the database when existeEP reports no
     * a_APrI_LY_AUXTURMA procedure. Otherwise it calls the procedure with an error slot in
     * position 1 and the entity's nine columns in positions 2 to 10, then returns whatever the
     * procedure left in position 1, which may itself be null. Only the statement is closed by the
     * try block; the repository's connection stays open.
     */
    protected String executePrI(Ly_auxturma entidade) {
        if (!existeEP("a_APrI_LY_AUXTURMA"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APrI_LY_AUXTURMA(?,?,?,?,?,?,?,?,?,?)}")) {
            
            // Position 1 goes in as NULL and is registered below as an output, making it the
            // procedure's error channel.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            // ano and semestre are sent as BigDecimal built from their short and byte values, so
            // 2024 becomes the NUMERIC 2024 and a null field becomes SQL NULL.
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getAuxiliar());
            stmt.setString(7, entidade.getFuncao());
            stmt.setString(8, entidade.getAluno());
            stmt.setString(9, entidade.getMonitoria_paga());
            stmt.setTimestamp(10, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            // Registering positions that were already set as inputs turns them into in/out
            // parameters. The registered SQL types follow the binds: VARCHAR for codes, NUMERIC
            // for ano and semestre, CHAR for the flag and TIMESTAMP for the stamp.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
                stmt.execute();
            // Every in/out column is copied back, so the procedure can rewrite the whole entity
            // before it is inserted. By JDBC rules, getShort and getByte return 0 for an SQL NULL,
            // and getTimestamp returns null.
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setSemestre(stmt.getByte(5));
            entidade.setAuxiliar(stmt.getString(6));
            entidade.setFuncao(stmt.getString(7));
            entidade.setAluno(stmt.getString(8));
            entidade.setMonitoria_paga(stmt.getString(9));
            entidade.setStamp_atualizacao(stmt.getTimestamp(10));
        } catch (SQLException e) {
            // Any SQLException ends the call as a TechneApplicationException carrying the driver's
            // message text, so callers see one exception type whatever the database error code.
            if (e.getErrorCode() > 50000) 
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Post-insert hook with the same ten inputs as executePrI, but only position 1 is an output,
     * so the entity is sent as it stands and never modified. It returns null when
     * a_APoI_LY_AUXTURMA is absent, otherwise the procedure's error text.
     */
    protected String executePoI(Ly_auxturma entidade) {
        if (!existeEP("a_APoI_LY_AUXTURMA")) 
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APoI_LY_AUXTURMA(?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getAuxiliar());
            stmt.setString(7, entidade.getFuncao());
            stmt.setString(8, entidade.getAluno());
            stmt.setString(9, entidade.getMonitoria_paga());
            stmt.setTimestamp(10, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) 
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Pre-update hook that takes the new entity first but binds the old one first. Position 1 is
     * the error slot, positions 2 to 10 carry the old values as plain inputs, and positions 11 to
     * 19 carry the new values as in/out. After the call, positions 11 to 19 overwrite every field
     * of entidadeNova, so the procedure can change what will be written, while entidadeVelha is
     * only read. It returns null when a_APrU_LY_AUXTURMA is absent.
     */
    protected String executePrU(Ly_auxturma entidadeNova, Ly_auxturma entidadeVelha) {
        if (!existeEP("a_APrU_LY_AUXTURMA"))
                return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
              "{call a_APrU_LY_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getAuxiliar());
            stmt.setString(7, entidadeVelha.getFuncao());
            stmt.setString(8, entidadeVelha.getAluno());
            stmt.setString(9, entidadeVelha.getMonitoria_paga());
            stmt.setTimestamp(10, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            stmt.setString(11, entidadeNova.getDisciplina());
            stmt.setString(12, entidadeNova.getTurma());
            stmt.setBigDecimal(13, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(14, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setString(15, entidadeNova.getAuxiliar());
            stmt.setString(16, entidadeNova.getFuncao());
            stmt.setString(17, entidadeNova.getAluno());
            stmt.setString(18, entidadeNova.getMonitoria_paga());
            stmt.setTimestamp(19, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
            // The old values at positions 2 to 10 are never registered as outputs, so nothing the
            // procedure does to them reaches entidadeVelha.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.CHAR);
            stmt.registerOutParameter(19, Types.TIMESTAMP);
                stmt.execute();
            erro = stmt.getString(1);
            // Every new field is replaced, including ones the procedure leaves alone; an untouched
            // in/out parameter returns the value that was sent.
            entidadeNova.setDisciplina(stmt.getString(11));
            entidadeNova.setTurma(stmt.getString(12));
            entidadeNova.setAno(stmt.getShort(13));
            entidadeNova.setSemestre(stmt.getByte(14));
            entidadeNova.setAuxiliar(stmt.getString(15));
            entidadeNova.setFuncao(stmt.getString(16));
            entidadeNova.setAluno(stmt.getString(17));
            entidadeNova.setMonitoria_paga(stmt.getString(18));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(19));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) 
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Post-update hook with the same 19 bindings as executePrU, but only the error slot is an
     * output. Neither entity is changed, and the result is null when a_APoU_LY_AUXTURMA is absent.
     */
    protected String executePoU(Ly_auxturma entidadeNova, Ly_auxturma entidadeVelha) {
        if (!existeEP("a_APoU_LY_AUXTURMA"))
                return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
              "{call a_APoU_LY_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getAuxiliar());
            stmt.setString(7, entidadeVelha.getFuncao());
            stmt.setString(8, entidadeVelha.getAluno());
            stmt.setString(9, entidadeVelha.getMonitoria_paga());
            stmt.setTimestamp(10, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            stmt.setString(11, entidadeNova.getDisciplina());
            stmt.setString(12, entidadeNova.getTurma());
            stmt.setBigDecimal(13, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(14, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setString(15, entidadeNova.getAuxiliar());
            stmt.setString(16, entidadeNova.getFuncao());
            stmt.setString(17, entidadeNova.getAluno());
            stmt.setString(18, entidadeNova.getMonitoria_paga());
            stmt.setTimestamp(19, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) 
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }
    
    /**
     * Pre-delete hook with the same shape as executePrI: all ten positions are in/out, so the
     * procedure's outputs overwrite the fields of the entity about to be removed. It returns null
     * when a_APrD_LY_AUXTURMA is absent, otherwise the error text from position 1.
     */
    protected String executePrD(Ly_auxturma entidade) {
        if (!existeEP("a_APrD_LY_AUXTURMA"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                  "{call a_APrD_LY_AUXTURMA(?,?,?,?,?,?,?,?,?,?)}")) {
                
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getAuxiliar());
            stmt.setString(7, entidade.getFuncao());
            stmt.setString(8, entidade.getAluno());
            stmt.setString(9, entidade.getMonitoria_paga());
            stmt.setTimestamp(10, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
                stmt.execute();
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setSemestre(stmt.getByte(5));
            entidade.setAuxiliar(stmt.getString(6));
            entidade.setFuncao(stmt.getString(7));
            entidade.setAluno(stmt.getString(8));
            entidade.setMonitoria_paga(stmt.getString(9));
            entidade.setStamp_atualizacao(stmt.getTimestamp(10));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) 
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
                return erro;
        }

    /**
     * Post-delete hook: the ten columns go in as inputs and only position 1 comes back, so the
     * entity is left unchanged. It returns null when a_APoD_LY_AUXTURMA is absent.
     */
    protected String executePoD(Ly_auxturma entidade) {
        if (!existeEP("a_APoD_LY_AUXTURMA"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                  "{call a_APoD_LY_AUXTURMA(?,?,?,?,?,?,?,?,?,?)}")) {
                
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getAuxiliar());
            stmt.setString(7, entidade.getFuncao());
            stmt.setString(8, entidade.getAluno());
            stmt.setString(9, entidade.getMonitoria_paga());
            stmt.setTimestamp(10, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.execute();
            // Whatever the procedure put in position 1, null included, becomes the result.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) 
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
                return erro;
        }
    }
