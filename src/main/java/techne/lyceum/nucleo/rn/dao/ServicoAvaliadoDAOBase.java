/*
 * Validates and stores rows of the LY_AVALIADO table through hook methods overridden from
 * ServicoDAO. The validation hooks check required fields and size limits, primary-key existence,
 * that the referenced rows in eight parent tables exist on insert or update, and that no child
 * rows in LY_QUESTAO_APLICADA or LY_RESPOSTA point at a row being removed. A failed check throws
 * LyceumException with text from getErrorMessage. The execute hooks call optional database
 * procedures before and after insert, update and delete, and skip the call when existeEP reports
 * the procedure absent; the pre-operation hooks copy the procedure outputs back into the entity.
 * All database access goes through the shared repository returned by getRepositorio.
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
import techne.lyceum.nucleo.tabela.Ly_avaliado;

/**
 * Declared abstract, so it is used through a concrete subclass; the generic argument Ly_avaliado
 * is the entity type that every hook below receives.
 */
public abstract class ServicoAvaliadoDAOBase extends ServicoDAO<Ly_avaliado>{

    /**
     * Returns the fixed table name; the same name, with prefixes, also forms the procedure names
     * called by the execute hooks.
     */
    public String getTabela() {
        return "LY_AVALIADO";
    }

    /**
     * Builds a new list on every call, describing the 13 columns as maps with the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The sizes agree with the limits enforced in
     * validarTamanhoCampos, for example CODIGO 80 and DESCRICAO 500. The column order matches
     * parameter slots 2 to 14 of the procedure calls, so adding or resizing a column here means
     * changing those places too.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // One variable is reused, but each block assigns a fresh DataMap before filling it, so
        // entries never carry over from one column to the next.
        DataMap coluna = null;
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "TIPO_OBJETO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "CODIGO");
        coluna.put("tipoColuna", "T_CODIGO2");
        coluna.put("tamanhoColuna", 80);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "UNIDADE");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "CURSO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "DISCIPLINA");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        // DOCENTE is numeric in the entity; its size of 15 is enforced on the length of the
        // number's decimal text, and the procedures receive it as a NUMERIC value.
        coluna = new DataMap();
        coluna.put("nomeColuna", "DOCENTE");
        coluna.put("tipoColuna", "T_NUMFUNC");
        coluna.put("tamanhoColuna", 15);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "CONCURSO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "DESCRICAO");
        coluna.put("tipoColuna", "varchar");
        coluna.put("tamanhoColuna", 500);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "SUBDISCIPLINA");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        // The sizes of ANO and PERIODO count characters of the value's toString in
        // validarTamanhoCampos, so a minus sign counts as a character too.
        coluna = new DataMap();
        coluna.put("nomeColuna", "ANO");
        coluna.put("tipoColuna", "T_ANO");
        coluna.put("tamanhoColuna", 4);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "PERIODO");
        coluna.put("tipoColuna", "T_SEMESTRE2");
        coluna.put("tamanhoColuna", 2);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "TURMA");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        coluna = new DataMap();
        coluna.put("nomeColuna", "ALUNO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);
        
        // The caller gets a list that nothing here keeps a reference to.
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For each known key it asks MensagemLyceum for the
     * text; a result equal to the key itself counts as no entry, and the Portuguese default
     * written here is returned instead. A key that matches no branch is returned unchanged, and a
     * null key throws NullPointerException at the first equals. Example: if MensagemLyceum.get
     * yields "lyceum.ly_avaliado.cadastro.campo.codigo.nao.informado" back unchanged, the
     * comparison is true and "Campo codigo não informado." is returned.
     */
    public String getErrorMessage(String chave) {
        // Every branch follows the same two-step lookup; only the key and the default text change
        // from branch to branch.
        if (chave.equals("lyceum.ly_avaliado.cadastro.campo.tipo_objeto.nao.informado")){
            // When an entry exists, MensagemLyceum.get is called twice: once for this test and
            // again for the text returned.
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Campo tipo_objeto não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.tipo_objeto.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo tipo_objeto não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.campo.codigo.nao.informado")){
            // Only tipo_objeto and codigo have a "nao.informado" key, matching the two fields that
            // validarNull requires.
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Campo codigo não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.codigo.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo codigo não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.unidade.nao.permitido")){
            // From here on, each size key matches one check in validarTamanhoCampos; unidade and
            // the later optional fields have size keys only.
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo unidade não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.curso.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo curso não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.disciplina.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo disciplina não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.docente.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo docente não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.concurso.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo concurso não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.descricao.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo descricao não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.subdisciplina.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo subdisciplina não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.ano.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo ano não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.periodo.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo periodo não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.turma.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo turma não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.tamanho.campo.aluno.nao.permitido")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Tamanho do campo aluno não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.avaliado.nao.cadastrado")){
            // validarPrimaryKey throws the two avaliado keys: nao.cadastrado when a removal or
            // update names a missing key, ja.cadastrado when an insert names an existing one.
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Avaliado não cadastrado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.avaliado.ja.cadastrado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Avaliado já cadastrado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.avaliado")){
            // The foreign-key methods build these keys at run time from the lower-cased operation
            // text, so these literal branches match only when that text is insercao or alteracao;
            // any other text falls through to the final return of the raw key.
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe Aluno associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe Aluno associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe Concurso associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe Concurso associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe Curso associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe Curso associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe Disciplina associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe Disciplina associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe Docente associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe Docente associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe Turma associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe Turma associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe UnidadeEnsino associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe UnidadeEnsino associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.tipoobjeto.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Inserção não permitida: não existe TipoObjeto associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.nao.existe.tipoobjeto.associado.a.avaliado")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: não existe TipoObjeto associado a Avaliado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.remocao.nao.permitida.existe.avaliado.associado.a.questaoaplicada")){
            // The reference keys come from the validarReferencias checks, which run only for
            // REMOCAO, so the remocao variants are the ones built there.
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Remoção não permitida: existe Avaliado associado a QuestaoAplicada.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.existe.avaliado.associado.a.questaoaplicada")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: existe Avaliado associado a QuestaoAplicada.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.remocao.nao.permitida.existe.avaliado.associado.a.resposta")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Remoção não permitida: existe Avaliado associado a Resposta.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
        if (chave.equals("lyceum.ly_avaliado.cadastro.alteracao.nao.permitida.existe.avaliado.associado.a.resposta")){
            if (chave.equals(MensagemLyceum.get(chave))){
                return "Alteração não permitida: existe Avaliado associado a Resposta.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else 
            return chave; 
    }
    
    /**
     * Requires tipo_objeto and codigo to be neither null nor empty, as judged by
     * Validacoes.ehNullOuVazio, and throws on the first one missing. tipo_objeto is checked first,
     * so when both are absent only its message is reported. The entity itself must be non-null, or
     * the first getter call throws NullPointerException.
     */
    protected void validarNull (Ly_avaliado entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getTipo_objeto())){
            throw new LyceumException (this.getErrorMessage("lyceum.ly_avaliado.cadastro.campo.tipo_objeto.nao.informado"));
        }
        
        // codigo and tipo_objeto together form the pair the reference checks use to find child
        // rows, so both must be present.
        if (Validacoes.ehNullOuVazio(entidade.getCodigo())){
            throw new LyceumException (this.getErrorMessage("lyceum.ly_avaliado.cadastro.campo.codigo.nao.informado"));
        }
        
    }
    
    /**
     * Checks each non-null field against the size declared in getDefinicaoColunas and throws on
     * the first field over its limit, in column order. Null fields pass, and so does an empty
     * string. Text length counts chars, not bytes.
     */
    protected void validarTamanhoCampos(Ly_avaliado entidade){
        // The test is strictly greater-than: a tipo_objeto of 20 characters is accepted and one of
        // 21 is rejected.
        if ((entidade.getTipo_objeto() != null) && (entidade.getTipo_objeto().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.tipo_objeto.nao.permitido"));
        }
        
        if ((entidade.getCodigo() != null) && (entidade.getCodigo().length() > 80)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.codigo.nao.permitido"));
        }
        
        if ((entidade.getUnidade() != null) && (entidade.getUnidade().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.unidade.nao.permitido"));
        }
        
        if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        
        if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        
        // Numeric fields are measured by their decimal text, so a docente with 16 digits, or with
        // 15 digits plus a minus sign, exceeds 15 and is rejected.
        if ((entidade.getDocente() != null) && (entidade.getDocente().toString().length() > 15)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.docente.nao.permitido"));
        }
        
        if ((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.concurso.nao.permitido"));
        }
        
        if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 500)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        
        if ((entidade.getSubdisciplina() != null) && (entidade.getSubdisciplina().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
        }
        
        // Example: ano 12345 gives "12345", length 5, which is over 4 and rejected; a negative ano
        // such as -100 gives "-100", length 4, which is accepted.
        if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        
        // periodo 12 gives length 2 and passes; 100 gives "100", length 3, and is rejected.
        if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        
        if ((entidade.getTurma() != null) && (entidade.getTurma().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        
        if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        
    }
    
    
    /**
     * Chooses which entity to check from the operation. An insert checks only the new entity and a
     * removal only the old one. An update checks the new entity first and then the old, so an
     * invalid new value is reported before any problem with the stored one. Any other operation
     * value does nothing. The entity checked must be non-null.
     */
    @Override
    protected void validarCampos(Ly_avaliado entidadeVelha, Ly_avaliado entidadeNova, OperacaoDAO operacao){
        if (operacao == OperacaoDAO.INSERCAO){
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else
        if (operacao == OperacaoDAO.REMOCAO){
            // On removal only entidadeVelha is read here.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else
        if (operacao == OperacaoDAO.ALTERACAO){
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // On update the old entity is also validated, so a stored row that breaks the current
            // size limits blocks its own update.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Checks key existence through getRepositorio().existePK. A removal needs the old key to be
     * set and present in the table. An update throws only when the new key is set and absent, and
     * an insert throws only when the new key is set and already present. A null key on insert or
     * update skips the lookup and passes.
     */
    @Override
    protected void validarPrimaryKey(Ly_avaliado entidadeVelha, 
                                    Ly_avaliado entidadeNova, OperacaoDAO operacao) {
        
        if (operacao == OperacaoDAO.REMOCAO){
            // The || short-circuits, so a null key throws nao.cadastrado without running a query.
            if ((entidadeVelha.getPK() == null) || 
                (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_avaliado.class))) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.avaliado.nao.cadastrado"));
            }
        } else
        if (operacao == OperacaoDAO.ALTERACAO){
            // The key checked on update is the new entity's, so changing the key to a value that
            // has no row is rejected with the same nao.cadastrado message.
            if ((entidadeNova.getPK() != null) && 
                (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_avaliado.class))) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.avaliado.nao.cadastrado"));
            }
        } else
        if (operacao == OperacaoDAO.INSERCAO){
            // Example: inserting a row whose key already exists makes existePK return true and
            // throws ja.cadastrado.
            if ((entidadeNova.getPK() != null) && 
                (this.getRepositorio().existePK(entidadeNova.getPK(), Ly_avaliado.class))) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro.avaliado.ja.cadastrado"));
            }
        }
    }
    
    /**
     * Checks that aluno points at an existing LY_ALUNO row, for insert and update only; a removal
     * returns at once. A null aluno is allowed and skips the query. An update that keeps aluno
     * equal to its old value also skips it, so an unchanged value costs no query. On update
     * entidadeVelha must be non-null.
     */
    protected void validarForeignKeyFkLyAvaliadoAluno(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            // Only null is skipped; an empty string is not null and is looked up like any other
            // value.
            if (entidadeNova.getAluno() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())){
                    return;
                }
            }
            
            // The placeholder :aluno takes its value from the params entry of the same name;
            // DISTINCT 1 returns at most one row, whichever aluno rows match.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            // The value bound comes from entidadeNova, the values being written.
            params.put("aluno", entidadeNova.getAluno());
            
            
            // existeRegistroSql reports whether the query found a row; finding none means the
            // referenced aluno is missing, and the change is refused.
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                // The key is built from the operation: if operacao.toString() yields INSERCAO, the
                // key becomes
                // lyceum.ly_avaliado.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.avaliado,
                // one of the literal keys in getErrorMessage. Renaming an operation constant or
                // this suffix breaks that match, and the raw key is shown instead.
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.aluno.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Same pattern as the aluno check, against LY_CONCURSO.CONCURSO: skipped for a removal, for a
     * null concurso, and for an update that keeps the old value.
     */
    protected void validarForeignKeyFkLyAvaliadoConcurso(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getConcurso() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())){
                    return;
                }
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            params.put("concurso", entidadeNova.getConcurso());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.concurso.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Same pattern, against LY_CURSO.CURSO; a missing curso yields the nao.existe.curso message
     * for the operation.
     */
    protected void validarForeignKeyFkLyAvaliadoCurso(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getCurso() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
                    return;
                }
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            params.put("curso", entidadeNova.getCurso());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.curso.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Same pattern, against LY_DISCIPLINA.DISCIPLINA. disciplina is checked again inside the turma
     * check, as part of that four-part key.
     */
    protected void validarForeignKeyFkLyAvaliadoDisciplina(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getDisciplina() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())){
                    return;
                }
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            params.put("disciplina", entidadeNova.getDisciplina());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.disciplina.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Same pattern, against LY_DOCENTE, but the lookup column is NUM_FUNC rather than a column
     * named DOCENTE.
     */
    protected void validarForeignKeyFkLyAvaliadoDocente(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getDocente() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getDocente().equals(entidadeVelha.getDocente())){
                    return;
                }
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :docente ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            // The numeric docente value is bound as it is; on update, equals decides whether the
            // query runs, so an unchanged docente skips it.
            params.put("docente", entidadeNova.getDocente());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.docente.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Checks that the turma exists as the combination of periodo, ano, turma and disciplina. If
     * any of the four is null, the whole check is skipped, so a turma without ano, for example, is
     * not looked up. On update it is skipped only when all four equal the old values; changing any
     * one of them, even disciplina alone, triggers the lookup.
     */
    protected void validarForeignKeyFkLyAvaliadoTurma(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null || entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null ) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())){
                    return;
                }
            }
            
            // periodo is matched against the LY_TURMA column SEMESTRE; the other three columns
            // have the same names as their fields.
            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.SEMESTRE = :periodo  AND  LY_TURMA.ANO = :ano  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.DISCIPLINA = :disciplina ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            // The order of the puts does not matter, since each value is bound by its placeholder
            // name.
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            params.put("turma", entidadeNova.getTurma());
            params.put("disciplina", entidadeNova.getDisciplina());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.turma.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Same pattern, against LY_UNIDADE_ENSINO.UNIDADE_ENS; the error key says unidadeensino rather
     * than unidade.
     */
    protected void validarForeignKeyFkLyAvaliadoUnidade(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getUnidade() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getUnidade().equals(entidadeVelha.getUnidade())){
                    return;
                }
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            params.put("unidade", entidadeNova.getUnidade());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.unidadeensino.associado.a.avaliado"));
            }
            
        }
    }
    /**
     * Same pattern for tipo_objeto, against LY_TIPO_OBJETO. The null skip here is separate from
     * validarNull, which rejects a missing tipo_objeto on its own.
     */
    protected void validarForeignKeyFkLyAvaliObjElemeLyTipo(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if (entidadeNova.getTipo_objeto() == null) { return; }
            if ((operacao == OperacaoDAO.ALTERACAO)){
                if (entidadeNova.getTipo_objeto().equals(entidadeVelha.getTipo_objeto())){
                    return;
                }
            }
            
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_OBJETO WHERE  LY_TIPO_OBJETO.TIPO_OBJETO = :tipo_objeto ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            params.put("tipo_objeto", entidadeNova.getTipo_objeto());
            
            
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.tipoobjeto.associado.a.avaliado"));
            }
            
        }
    }
    
    /**
     * Runs the eight parent-table checks one after another. The first that fails throws, so this
     * order decides which message is shown when several references are missing. For a removal,
     * each check returns without a query.
     */
    @Override
    protected void validarForeignKey(Ly_avaliado entidadeVelha, Ly_avaliado entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyAvaliadoAluno(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyAvaliadoConcurso(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyAvaliadoCurso(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyAvaliadoDisciplina(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyAvaliadoDocente(entidadeVelha,entidadeNova,operacao);
        // The turma check runs after the separate disciplina check, so a missing disciplina is
        // reported as such before the four-part turma lookup.
        validarForeignKeyFkLyAvaliadoTurma(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyAvaliadoUnidade(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyAvaliObjElemeLyTipo(entidadeVelha,entidadeNova,operacao);
    }

    /**
     * Refuses a removal while any LY_QUESTAO_APLICADA row carries the same tipo_objeto and codigo
     * as the old entity. Other operations return without a query, so updates are not checked here.
     */
    protected void validarReferenceFkLyQuestaoAplicadaLyAvaliado(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if (operacao == OperacaoDAO.REMOCAO){
            String query = " SELECT DISTINCT 1 FROM LY_QUESTAO_APLICADA WHERE  LY_QUESTAO_APLICADA.TIPO_OBJETO = :tipo_objeto  AND  LY_QUESTAO_APLICADA.CODIGO = :codigo ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            // The values come from entidadeVelha, because on removal that is the row being
            // deleted.
            params.put("tipo_objeto", entidadeVelha.getTipo_objeto());
            params.put("codigo", entidadeVelha.getCodigo());
            
            
            // This is the reverse of the foreign-key checks: here, finding a row is the failure.
            if (this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.existe.avaliado.associado.a.questaoaplicada"));
            }
            
        }
    }
    /**
     * Same check against LY_RESPOSTA, by codigo and tipo_objeto; a removal is refused while any
     * matching row there still exists.
     */
    protected void validarReferenceFkLyRespoAvaliadoLyAvali(Ly_avaliado entidadeVelha, 
                                                    Ly_avaliado entidadeNova, 
                                                    OperacaoDAO operacao) {
        
        if (operacao == OperacaoDAO.REMOCAO){
            String query = " SELECT DISTINCT 1 FROM LY_RESPOSTA WHERE  LY_RESPOSTA.CODIGO = :codigo  AND  LY_RESPOSTA.TIPO_OBJETO = :tipo_objeto ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            
            params.put("codigo", entidadeVelha.getCodigo());
            params.put("tipo_objeto", entidadeVelha.getTipo_objeto());
            
            
            if (this.getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_avaliado.cadastro."+operacao.toString().toLowerCase()+ ".nao.permitida.existe.avaliado.associado.a.resposta"));
            }
            
        }
    }
    
    /**
     * Runs the two child-table checks in order, so when both tables hold matching rows the
     * questaoaplicada message is the one reported.
     */
    @Override
    protected void validarReferencias(Ly_avaliado entidadeVelha, Ly_avaliado entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyQuestaoAplicadaLyAvaliado(entidadeVelha,entidadeNova,operacao);
        validarReferenceFkLyRespoAvaliadoLyAvali(entidadeVelha,entidadeNova,operacao);
    }

    /**
     * Runs the optional pre-insert procedure a_APrI_LY_AVALIADO; when existeEP reports it absent,
     * null is returned and the entity is left as it is. Otherwise the 14-slot call passes slot 1
     * as a null error slot and slots 2 to 14 as the entity's fields in column order, with every
     * slot registered as output. After execution the fields are read back into the entity, so the
     * procedure can rewrite values before the insert, and the text in slot 1 is returned.
     */
    @Override
    protected String executePrI(Ly_avaliado entidade) {
        // The existence check comes before the connection is fetched, so with no procedure no
        // statement is prepared.
        if (!existeEP("a_APrI_LY_AVALIADO")){
            return null;
        } else {
            // The connection comes from the repository; the try-with-resources closes only the
            // statement.
            Connection conn = this.getRepositorio().getConnection();
            String erro = "";
            // The JDBC escape {call ...} has 14 placeholders that must line up with the slot
            // numbers set below; a new column needs a placeholder here and in every other execute
            // hook.
            try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AVALIADO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                // Slot 1 starts as SQL NULL and is also registered as output, so it carries the
                // procedure's error text back.
                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_objeto());
                stmt.setString(3, entidade.getCodigo());
                stmt.setString(4, entidade.getUnidade());
                stmt.setString(5, entidade.getCurso());
                stmt.setString(6, entidade.getDisciplina());
                // The numeric fields go in as BigDecimal built from longValue, shortValue or
                // byteValue, and a null field becomes SQL NULL rather than zero.
                stmt.setBigDecimal(7, entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
                stmt.setString(8, entidade.getConcurso());
                stmt.setString(9, entidade.getDescricao());
                stmt.setString(10, entidade.getSubdisciplina());
                stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                stmt.setString(13, entidade.getTurma());
                stmt.setString(14, entidade.getAluno());

                // Registering slots that already hold input values makes them in/out; NUMERIC is
                // registered for the three numeric slots 7, 11 and 12, and VARCHAR for the text
                // slots.
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.VARCHAR);
                stmt.registerOutParameter(4, Types.VARCHAR);
                stmt.registerOutParameter(5, Types.VARCHAR);
                stmt.registerOutParameter(6, Types.VARCHAR);
                stmt.registerOutParameter(7, Types.NUMERIC);
                stmt.registerOutParameter(8, Types.VARCHAR);
                stmt.registerOutParameter(9, Types.VARCHAR);
                stmt.registerOutParameter(10, Types.VARCHAR);
                stmt.registerOutParameter(11, Types.NUMERIC);
                stmt.registerOutParameter(12, Types.NUMERIC);
                stmt.registerOutParameter(13, Types.VARCHAR);
                stmt.registerOutParameter(14, Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);

                // Every field is overwritten, so a procedure that returns NULL in a slot clears
                // that field in the entity.
                entidade.setTipo_objeto(stmt.getString(2));
                entidade.setCodigo(stmt.getString(3));
                entidade.setUnidade(stmt.getString(4));
                entidade.setCurso(stmt.getString(5));
                entidade.setDisciplina(stmt.getString(6));
                // getObject is tested first because getLong returns 0 for SQL NULL; the test keeps
                // a NULL docente as null instead of 0. The same guard is used for ano with
                // getShort and for periodo with getByte.
                entidade.setDocente(stmt.getObject(7) == null ? null : stmt.getLong(7));
                entidade.setConcurso(stmt.getString(8));
                entidade.setDescricao(stmt.getString(9));
                entidade.setSubdisciplina(stmt.getString(10));
                entidade.setAno(stmt.getObject(11) == null ? null : stmt.getShort(11));
                entidade.setPeriodo(stmt.getObject(12) == null ? null : stmt.getByte(12));
                entidade.setTurma(stmt.getString(13));
                entidade.setAluno(stmt.getString(14));
                
                // Returns whatever the procedure left in slot 1, which may be null.
                return erro;
            } catch (SQLException e) {
                // Both branches rethrow the driver's message as TechneApplicationException, so
                // callers get that type for any SQLException raised in this block.
                if (e.getErrorCode() > 50000){
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
        }
    }
    
    /**
     * Runs the optional post-insert procedure a_APoI_LY_AVALIADO with the same 14-slot layout as
     * the pre-insert call. Only slot 1 is registered as output, so the procedure cannot change the
     * entity; only its error text is returned, or null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_avaliado entidade) {
         if (!existeEP("a_APoI_LY_AVALIADO")){
            return null;
        } else {
            Connection conn = this.getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AVALIADO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_objeto());
                stmt.setString(3, entidade.getCodigo());
                stmt.setString(4, entidade.getUnidade());
                stmt.setString(5, entidade.getCurso());
                stmt.setString(6, entidade.getDisciplina());
                stmt.setBigDecimal(7, entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
                stmt.setString(8, entidade.getConcurso());
                stmt.setString(9, entidade.getDescricao());
                stmt.setString(10, entidade.getSubdisciplina());
                stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                stmt.setString(13, entidade.getTurma());
                stmt.setString(14, entidade.getAluno());

                // Slots 2 to 14 are input only here, so nothing is read back into the entity.
                stmt.registerOutParameter(1, Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);
                
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000){
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
        }
        
    }
    
    /**
     * Runs the optional pre-update procedure a_APrU_LY_AVALIADO with 27 slots: slot 1 for the
     * error text, slots 2 to 14 for the old entity's fields and slots 15 to 27 for the new
     * entity's, each half in column order. Only slot 1 and the new-entity slots are outputs; after
     * the call the new entity is overwritten from slots 15 to 27, and the old entity is only read.
     * The Java argument order is nova then velha, while the procedure takes the old values first.
     */
    @Override
    protected String executePrU(Ly_avaliado entidadeNova, Ly_avaliado entidadeVelha) {
        if (!existeEP("a_APrU_LY_AVALIADO")){
            return null;
        } else {
            Connection conn = this.getRepositorio().getConnection();
            String erro = "";
            // There are 27 placeholders: one error slot plus two sets of the 13 columns.
            try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AVALIADO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                // The old values are input only; the procedure receives them next to the new ones
                // but cannot change them.
                stmt.setString(2, entidadeVelha.getTipo_objeto());
                stmt.setString(3, entidadeVelha.getCodigo());
                stmt.setString(4, entidadeVelha.getUnidade());
                stmt.setString(5, entidadeVelha.getCurso());
                stmt.setString(6, entidadeVelha.getDisciplina());
                stmt.setBigDecimal(7, entidadeVelha.getDocente() != null ? new BigDecimal(entidadeVelha.getDocente().longValue()) : null);
                stmt.setString(8, entidadeVelha.getConcurso());
                stmt.setString(9, entidadeVelha.getDescricao());
                stmt.setString(10, entidadeVelha.getSubdisciplina());
                stmt.setBigDecimal(11, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
                stmt.setBigDecimal(12, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
                stmt.setString(13, entidadeVelha.getTurma());
                stmt.setString(14, entidadeVelha.getAluno());
                // Each new-value slot is offset by 13 from its old-value slot: slot 2 pairs with
                // slot 15, and slot 14 with slot 27.
                stmt.setString(15, entidadeNova.getTipo_objeto());
                stmt.setString(16, entidadeNova.getCodigo());
                stmt.setString(17, entidadeNova.getUnidade());
                stmt.setString(18, entidadeNova.getCurso());
                stmt.setString(19, entidadeNova.getDisciplina());
                stmt.setBigDecimal(20, entidadeNova.getDocente() != null ? new BigDecimal(entidadeNova.getDocente().longValue()) : null);
                stmt.setString(21, entidadeNova.getConcurso());
                stmt.setString(22, entidadeNova.getDescricao());
                stmt.setString(23, entidadeNova.getSubdisciplina());
                stmt.setBigDecimal(24, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
                stmt.setBigDecimal(25, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
                stmt.setString(26, entidadeNova.getTurma());
                stmt.setString(27, entidadeNova.getAluno());

                // Registering slots 15 to 27 as outputs lets the procedure rewrite the new values
                // before the update.
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(15, Types.VARCHAR);
                stmt.registerOutParameter(16, Types.VARCHAR);
                stmt.registerOutParameter(17, Types.VARCHAR);
                stmt.registerOutParameter(18, Types.VARCHAR);
                stmt.registerOutParameter(19, Types.VARCHAR);
                stmt.registerOutParameter(20, Types.NUMERIC);
                stmt.registerOutParameter(21, Types.VARCHAR);
                stmt.registerOutParameter(22, Types.VARCHAR);
                stmt.registerOutParameter(23, Types.VARCHAR);
                stmt.registerOutParameter(24, Types.NUMERIC);
                stmt.registerOutParameter(25, Types.NUMERIC);
                stmt.registerOutParameter(26, Types.VARCHAR);
                stmt.registerOutParameter(27, Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);

                // Each new field takes its slot's output, with the same null guard as the insert
                // path for the numeric slots 20, 24 and 25.
                entidadeNova.setTipo_objeto(stmt.getString(15));
                entidadeNova.setCodigo(stmt.getString(16));
                entidadeNova.setUnidade(stmt.getString(17));
                entidadeNova.setCurso(stmt.getString(18));
                entidadeNova.setDisciplina(stmt.getString(19));
                entidadeNova.setDocente(stmt.getObject(20) == null ? null : stmt.getLong(20));
                entidadeNova.setConcurso(stmt.getString(21));
                entidadeNova.setDescricao(stmt.getString(22));
                entidadeNova.setSubdisciplina(stmt.getString(23));
                entidadeNova.setAno(stmt.getObject(24) == null ? null : stmt.getShort(24));
                entidadeNova.setPeriodo(stmt.getObject(25) == null ? null : stmt.getByte(25));
                entidadeNova.setTurma(stmt.getString(26));
                entidadeNova.setAluno(stmt.getString(27));
                
                // Returns the text in slot 1, which may be null.
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000){
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
        }

        
    }

    /**
     * Runs the optional post-update procedure a_APoU_LY_AVALIADO with the same 27-slot layout as
     * the pre-update call, but only slot 1 is an output, so neither entity is changed. The
     * procedure's error text is returned, or null when the procedure is absent.
     */
    @Override
    protected String executePoU(Ly_avaliado entidadeNova, Ly_avaliado entidadeVelha) {
        if (!existeEP("a_APoU_LY_AVALIADO")){
            return null;
        } else {
            Connection conn = this.getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AVALIADO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getTipo_objeto());
                stmt.setString(3, entidadeVelha.getCodigo());
                stmt.setString(4, entidadeVelha.getUnidade());
                stmt.setString(5, entidadeVelha.getCurso());
                stmt.setString(6, entidadeVelha.getDisciplina());
                stmt.setBigDecimal(7, entidadeVelha.getDocente() != null ? new BigDecimal(entidadeVelha.getDocente().longValue()) : null);
                stmt.setString(8, entidadeVelha.getConcurso());
                stmt.setString(9, entidadeVelha.getDescricao());
                stmt.setString(10, entidadeVelha.getSubdisciplina());
                stmt.setBigDecimal(11, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
                stmt.setBigDecimal(12, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
                stmt.setString(13, entidadeVelha.getTurma());
                stmt.setString(14, entidadeVelha.getAluno());
                stmt.setString(15, entidadeNova.getTipo_objeto());
                stmt.setString(16, entidadeNova.getCodigo());
                stmt.setString(17, entidadeNova.getUnidade());
                stmt.setString(18, entidadeNova.getCurso());
                stmt.setString(19, entidadeNova.getDisciplina());
                stmt.setBigDecimal(20, entidadeNova.getDocente() != null ? new BigDecimal(entidadeNova.getDocente().longValue()) : null);
                stmt.setString(21, entidadeNova.getConcurso());
                stmt.setString(22, entidadeNova.getDescricao());
                stmt.setString(23, entidadeNova.getSubdisciplina());
                stmt.setBigDecimal(24, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
                stmt.setBigDecimal(25, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
                stmt.setString(26, entidadeNova.getTurma());
                stmt.setString(27, entidadeNova.getAluno());

                // Only slot 1 is read back.
                stmt.registerOutParameter(1, Types.VARCHAR);

                stmt.execute();
                
                erro = stmt.getString(1);
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000){
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
        }


    }
    
    /**
     * Runs the optional pre-delete procedure a_APrD_LY_AVALIADO with the 14-slot layout of the
     * insert calls, every slot in/out. It copies slots 2 to 14 back into the entity, so the
     * procedure can adjust the values of the row to delete. Returns the text in slot 1, or null
     * when the procedure is absent.
     */
    @Override
    protected String executePrD(Ly_avaliado entidade) {
        if (!existeEP("a_APrD_LY_AVALIADO")){
            return null;
        } else {
            Connection conn = this.getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AVALIADO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_objeto());
                stmt.setString(3, entidade.getCodigo());
                stmt.setString(4, entidade.getUnidade());
                stmt.setString(5, entidade.getCurso());
                stmt.setString(6, entidade.getDisciplina());
                stmt.setBigDecimal(7, entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
                stmt.setString(8, entidade.getConcurso());
                stmt.setString(9, entidade.getDescricao());
                stmt.setString(10, entidade.getSubdisciplina());
                stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                stmt.setString(13, entidade.getTurma());
                stmt.setString(14, entidade.getAluno());

                // Unlike the post-delete call, every slot is registered as output here, so values
                // can be read back after execution.
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.VARCHAR);
                stmt.registerOutParameter(4, Types.VARCHAR);
                stmt.registerOutParameter(5, Types.VARCHAR);
                stmt.registerOutParameter(6, Types.VARCHAR);
                stmt.registerOutParameter(7, Types.NUMERIC);
                stmt.registerOutParameter(8, Types.VARCHAR);
                stmt.registerOutParameter(9, Types.VARCHAR);
                stmt.registerOutParameter(10, Types.VARCHAR);
                stmt.registerOutParameter(11, Types.NUMERIC);
                stmt.registerOutParameter(12, Types.NUMERIC);
                stmt.registerOutParameter(13, Types.VARCHAR);
                stmt.registerOutParameter(14, Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);

                // As in the pre-insert call, a NULL output clears the matching field.
                entidade.setTipo_objeto(stmt.getString(2));
                entidade.setCodigo(stmt.getString(3));
                entidade.setUnidade(stmt.getString(4));
                entidade.setCurso(stmt.getString(5));
                entidade.setDisciplina(stmt.getString(6));
                entidade.setDocente(stmt.getObject(7) == null ? null : stmt.getLong(7));
                entidade.setConcurso(stmt.getString(8));
                entidade.setDescricao(stmt.getString(9));
                entidade.setSubdisciplina(stmt.getString(10));
                entidade.setAno(stmt.getObject(11) == null ? null : stmt.getShort(11));
                entidade.setPeriodo(stmt.getObject(12) == null ? null : stmt.getByte(12));
                entidade.setTurma(stmt.getString(13));
                entidade.setAluno(stmt.getString(14));
                
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000){
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
        }
        
    }
    
    /**
     * Runs the optional post-delete procedure a_APoD_LY_AVALIADO with the 14-slot layout. Only
     * slot 1 is an output, so the entity is left unchanged, and the error text is returned, or
     * null when the procedure is absent.
     */
    @Override
    protected String executePoD(Ly_avaliado entidade) {
        if (!existeEP("a_APoD_LY_AVALIADO")){
            return null;
        } else {
            Connection conn = this.getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AVALIADO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_objeto());
                stmt.setString(3, entidade.getCodigo());
                stmt.setString(4, entidade.getUnidade());
                stmt.setString(5, entidade.getCurso());
                stmt.setString(6, entidade.getDisciplina());
                stmt.setBigDecimal(7, entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
                stmt.setString(8, entidade.getConcurso());
                stmt.setString(9, entidade.getDescricao());
                stmt.setString(10, entidade.getSubdisciplina());
                stmt.setBigDecimal(11, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(12, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                stmt.setString(13, entidade.getTurma());
                stmt.setString(14, entidade.getAluno());

                stmt.registerOutParameter(1, Types.VARCHAR);

                stmt.execute();

                // The error text comes back as it is; this method does not throw on it, so acting
                // on a non-null result is up to the caller.
                erro = stmt.getString(1);
                
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000){
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
        }
        
    }
    
      
    
}
