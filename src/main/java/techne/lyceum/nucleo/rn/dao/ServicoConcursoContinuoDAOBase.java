/*
 * Validates and writes the rows of table LY_CONCURSO_CONTINUO, as the abstract ServicoDAO service
 * for Ly_concurso_continuo. A record goes through validarCampos (required fields and sizes),
 * validarPrimaryKey (whether the key exists in the repository) and validarForeignKey (matching
 * rows in LY_CONCURSO and LY_PROVA_VEST). Each failed check throws a LyceumException whose text
 * comes from getErrorMessage. The execute methods call optional stored procedures named after the
 * table, passing all seven columns, and return the procedure's first output parameter as an error
 * text. All database work goes through getRepositorio(), which supplies both the existence checks
 * and the Connection used for the procedure calls.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_concurso_continuo;

/**
 * Abstract, so it is used through a subclass; the members here supply only the table name, its
 * column list, message texts, validation hooks and stored-procedure hooks.
 */
public abstract class ServicoConcursoContinuoDAOBase extends ServicoDAO<Ly_concurso_continuo>
{

    public String getTabela()
    {
        // Physical table name in upper case; the same name is written out inside each
        // stored-procedure name string below, so renaming the table means changing those strings
        // as well.
        return "LY_CONCURSO_CONTINUO";
    }

    public List<DataMap> getDefinicaoColunas()
    {
        // Builds a new list on every call, one DataMap per column with the keys nomeColuna,
        // tipoColuna and tamanhoColuna. The order matches the order of the procedure parameters
        // used in the execute methods.
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "T_CODIGO");
        // The size 20 here is the same limit validarTamanhoCampos enforces for concurso; the two
        // must change together, and the same holds for the other columns' sizes (20, 1, 20, 3, 10,
        // 1).
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);
        
        DataMap concurso_parcial = new DataMap();
        concurso_parcial.put("nomeColuna", "CONCURSO_PARCIAL");
        concurso_parcial.put("tipoColuna", "T_CODIGO");
        concurso_parcial.put("tamanhoColuna", 20);
        listaColunas.add(concurso_parcial);
        
        DataMap facultativo = new DataMap();
        facultativo.put("nomeColuna", "FACULTATIVO");
        // T_SIMNAO columns have size 1, so facultativo and substitui_nota accept a single
        // character, and validarTamanhoCampos enforces that.
        facultativo.put("tipoColuna", "T_SIMNAO");
        facultativo.put("tamanhoColuna", 1);
        listaColunas.add(facultativo);
        
        DataMap prova_destino = new DataMap();
        prova_destino.put("nomeColuna", "PROVA_DESTINO");
        prova_destino.put("tipoColuna", "T_CODIGO");
        prova_destino.put("tamanhoColuna", 20);
        listaColunas.add(prova_destino);
        
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        // For ORDEM, size 3 is checked as the number of characters in the Short's decimal text,
        // not as a count of digits.
        ordem.put("tamanhoColuna", 3);
        listaColunas.add(ordem);
        
        DataMap peso = new DataMap();
        peso.put("nomeColuna", "PESO");
        peso.put("tipoColuna", "T_DECIMAL_MEDIO");
        // For PESO, size 10 is checked against the precision of the value after it is rounded to
        // two decimals and its trailing zeros are dropped.
        peso.put("tamanhoColuna", 10);
        listaColunas.add(peso);
        
        DataMap substitui_nota = new DataMap();
        substitui_nota.put("nomeColuna", "SUBSTITUI_NOTA");
        substitui_nota.put("tipoColuna", "T_SIMNAO");
        substitui_nota.put("tamanhoColuna", 1);
        listaColunas.add(substitui_nota);
        
        return listaColunas;
    }
    
    /**
     * Maps a message key to text. When MensagemLyceum returns something different from the key,
     * that result is taken as the localized message and returned. When it returns the key
     * unchanged, the built-in Portuguese fallback for that key is used instead. chave must not be
     * null, since chave.equals is called on it.
     */
    public String getErrorMessage(String chave)
    {
        // Each branch has the same shape: compare the key with the lookup result, then return
        // either the lookup result or the literal fallback.
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.campo.concurso.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo concurso n\u00e3o informado.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.concurso.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo concurso n\u00e3o permitido.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.campo.concurso_parcial.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo concurso_parcial n\u00e3o informado.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.concurso_parcial.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo concurso_parcial n\u00e3o permitido.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.campo.facultativo.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo facultativo n\u00e3o informado.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.facultativo.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo facultativo n\u00e3o permitido.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.campo.prova_destino.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo prova_destino n\u00e3o informado.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.prova_destino.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo prova_destino n\u00e3o permitido.";
            }
        }
        // Ordem and peso have only size keys and no "not informed" keys, which matches
        // validarNull, since it requires neither field.
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.ordem.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo ordem n\u00e3o permitido.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.peso.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo peso n\u00e3o permitido.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.precisao.campo.peso.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Precis\u00e3o do campo peso n\u00e3o permitido.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.campo.substitui_nota.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo substitui_nota n\u00e3o informado.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.substitui_nota.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo substitui_nota n\u00e3o permitido.";
            }
        }
        // The next two keys are the ones validarPrimaryKey raises: "not registered" for REMOCAO
        // and ALTERACAO, "already registered" for INSERCAO.
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.concursocontinuo.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "ConcursoContinuo n\u00e3o cadastrado.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.concursocontinuo.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "ConcursoContinuo j\u00e1 cadastrado.";
            }
        }
        // The foreign-key keys are matched here as literal strings, while the validators build
        // them from the lower-cased operacao. The insercao and alteracao spellings here must
        // therefore stay in step with that text.
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursocontinuo"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoContinuo.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursocontinuo"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoContinuo.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursocontinuo"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoContinuo.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursocontinuo"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoContinuo.";
            }
        }
        // The provavest keys belong to the PROVA_DESTINO check against LY_PROVA_VEST. Both
        // concurso checks share the concurso keys, so the message does not say which of those two
        // columns failed.
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.insercao.nao.permitida.nao.existe.provavest.associado.a.concursocontinuo"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe ProvaVest associado a ConcursoContinuo.";
            }
        }
        if (chave.equals("lyceum.ly_concurso_continuo.cadastro.alteracao.nao.permitida.nao.existe.provavest.associado.a.concursocontinuo"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe ProvaVest associado a ConcursoContinuo.";
            }
        }
        // An unknown key is returned as is, so a missing entry shows the raw key to the user
        // instead of failing.
        return chave;
    }

    /**
     * Throws on the first required text field that is null or empty, in column order, so each call
     * reports at most one problem. Ordem and peso are not checked here and may be null.
     */
    protected void validarNull(Ly_concurso_continuo entidade, boolean validaIdentity)
    {
        // What counts as empty is decided by Validacoes.ehNullOuVazio; whether a value of only
        // spaces passes depends on that helper, not on this code.
        if (Validacoes.ehNullOuVazio(entidade.getConcurso()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.campo.concurso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getConcurso_parcial()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.campo.concurso_parcial.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFacultativo()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.campo.facultativo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getProva_destino()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.campo.prova_destino.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSubstitui_nota()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.campo.substitui_nota.nao.informado"));
        }
    }

    /**
     * Checks the maximum sizes listed in getDefinicaoColunas. Null fields are skipped because
     * validarNull handles the required ones, so a null ordem or peso passes both methods.
     */
    protected void validarTamanhoCampos(Ly_concurso_continuo entidade)
    {
        // Length is counted in Java chars (UTF-16 code units), and that is the unit the limit of
        // 20 measures.
        if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.concurso.nao.permitido"));
        }
        if (entidade.getConcurso_parcial() != null && entidade.getConcurso_parcial().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.concurso_parcial.nao.permitido"));
        }
        if (entidade.getFacultativo() != null && entidade.getFacultativo().length() > 1)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.facultativo.nao.permitido"));
        }
        if (entidade.getProva_destino() != null && entidade.getProva_destino().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.prova_destino.nao.permitido"));
        }
        // Length of the Short's text with the sign included: 999 passes and 1000 fails, while -99
        // passes and -100 fails.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        // Peso is rounded to two decimals with HALF_UP, then trailing zeros are dropped before the
        // precision is counted. For example, 12345678.456 becomes 12345678.46, precision 10, and
        // is accepted. 1234567890.1 becomes 1234567890.10 and then 1234567890.1, precision 11, and
        // is rejected. 100 becomes 100.00 and then 1E+2, precision 1. Only the local variable is
        // reassigned, so the entity keeps its original value.
        BigDecimal number = entidade.getPeso();
        if (!Validacoes.ehNullOuVazio(number))
        {
            number = number.setScale(2, RoundingMode.HALF_UP);
            number = number.stripTrailingZeros();
            if (number != null && number.precision() > 10)
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.peso.nao.permitido"));
            }
        }
        if (entidade.getSubstitui_nota() != null && entidade.getSubstitui_nota().length() > 1)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.tamanho.campo.substitui_nota.nao.permitido"));
        }
    }

    /**
     * Chooses which record to check from the operation: the new one on INSERCAO, the old one on
     * REMOCAO, and both on ALTERACAO. On ALTERACAO the new record is checked first, so a problem
     * in the new values is reported before one in the stored values. Any other operacao value
     * passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks whether the key exists through getRepositorio().existePK. REMOCAO fails when the old
     * key is null or absent. ALTERACAO fails only when a non-null new key is absent. INSERCAO
     * fails only when a non-null new key already exists. A null key therefore passes ALTERACAO and
     * INSERCAO here.
     */
    @Override
    protected void validarPrimaryKey(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_concurso_continuo.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.concursocontinuo.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso_continuo.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.concursocontinuo.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso_continuo.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro.concursocontinuo.ja.cadastrado"));
            }
        }
    }

    /**
     * Requires that concurso, when set, names an existing LY_CONCURSO row. The check runs only for
     * INSERCAO and ALTERACAO. On ALTERACAO an unchanged value is not queried again, so a row can
     * be edited on its other columns without this lookup.
     */
    protected void validarForeignKeyFkLyConcursocontLyConc1(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getConcurso() == null)
            {
                return;
            }
            // equals is called on the new value, which the null test above guarantees is non-null;
            // when the old value is null the comparison is false and the query runs.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))
            {
                return;
            }
            StringBuilder query = new StringBuilder();
            // SELECT DISTINCT 1 only tells whether any row matches. The value is bound as the
            // named parameter :concurso through the params map rather than concatenated into the
            // SQL.
            query.append(" SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("concurso", entidadeNova.getConcurso());
            // existeRegistroSql receives the SQL text and the parameter map; when no row is found
            // the reference is missing and the operation is refused.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // The key is built from the operation: when operacao's text lower-cases to
                // insercao, the key is
                // lyceum.ly_concurso_continuo.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursocontinuo,
                // which getErrorMessage knows.
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.concursocontinuo"));
            }
        }
    }

    /**
     * Same check as for concurso, applied to concurso_parcial, which also refers to
     * LY_CONCURSO.CONCURSO. Nothing here requires the two columns to differ, but each must exist.
     */
    protected void validarForeignKeyFkLyConcursocontLyConc2(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getConcurso_parcial() == null)
            {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso_parcial().equals(entidadeVelha.getConcurso_parcial()))
            {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso_parcial ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("concurso_parcial", entidadeNova.getConcurso_parcial());
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.concursocontinuo"));
            }
        }
    }

    /**
     * Requires that prova_destino, when set, matches LY_PROVA_VEST.PROVAVEST, with the same null
     * and unchanged-value shortcuts as the concurso checks.
     */
    protected void validarForeignKeyFkLyConcursocontProva1(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getProva_destino() == null)
            {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getProva_destino().equals(entidadeVelha.getProva_destino()))
            {
                return;
            }
            StringBuilder query = new StringBuilder();
            // The key put into params must match the :prova_destino name in the SQL text, or the
            // binding fails.
            query.append(" SELECT DISTINCT 1 FROM LY_PROVA_VEST WHERE  LY_PROVA_VEST.PROVAVEST = :prova_destino ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("prova_destino", entidadeNova.getProva_destino());
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_concurso_continuo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.provavest.associado.a.concursocontinuo"));
            }
        }
    }

    /**
     * Runs the three reference checks in column order and stops at the first failure, since each
     * one throws. None of them does anything for REMOCAO, so a removal does not look at referenced
     * rows here.
     */
    @Override
    protected void validarForeignKey(Ly_concurso_continuo entidadeVelha, Ly_concurso_continuo entidadeNova, OperacaoDAO operacao)
    {
        validarForeignKeyFkLyConcursocontLyConc1(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcursocontLyConc2(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcursocontProva1(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the stored procedure a_APrI_LY_CONCURSO_CONTINUO when existeEP reports it exists;
     * otherwise it returns null and does nothing else. Parameter 1 is an output-only error text.
     * Parameters 2 to 8 carry the seven columns both in and out, so values set by the procedure
     * replace the entity's fields.
     */
    @Override
    protected String executePrI(Ly_concurso_continuo entidade)
    {
        if (!this.existeEP("a_APrI_LY_CONCURSO_CONTINUO"))
        {
            return null;
        }
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONCURSO_CONTINUO(?,?,?,?,?,?,?,?)}"))
        {
            // Slot 1 is sent as null and registered as an output; its value after execution
            // becomes the method's result.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getConcurso_parcial());
            stmt.setString(4, entidade.getFacultativo());
            stmt.setString(5, entidade.getProva_destino());
            // Ordem is held as a Short but is sent as NUMERIC through BigDecimal.valueOf, so 7
            // becomes 7 with scale 0; null is sent as SQL NULL.
            stmt.setBigDecimal(6, entidade.getOrdem() != null ? java.math.BigDecimal.valueOf(entidade.getOrdem()) : null);
            stmt.setBigDecimal(7, entidade.getPeso());
            stmt.setString(8, entidade.getSubstitui_nota());
            // The output types mirror the column types: CHAR for the single-character T_SIMNAO
            // columns, NUMERIC for ordem and DECIMAL for peso.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Every field is overwritten from the outputs, so a procedure that sets an output to
            // NULL clears that field on the entity.
            entidade.setConcurso(stmt.getString(2));
            entidade.setConcurso_parcial(stmt.getString(3));
            entidade.setFacultativo(stmt.getString(4));
            entidade.setProva_destino(stmt.getString(5));
            // getObject is checked first because getShort returns 0 for SQL NULL; without this
            // check a null ordem would come back as 0.
            entidade.setOrdem(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setPeso(stmt.getBigDecimal(7));
            entidade.setSubstitui_nota(stmt.getString(8));
            return erro;
        }
        catch (SQLException e)
        {
            // Any SQLException is rethrown as TechneApplicationException with the driver's
            // message. Because the method declares no checked exceptions, the caller sees an
            // unchecked failure.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Same call pattern for a_APoI_LY_CONCURSO_CONTINUO, but only parameter 1 is registered as an
     * output. The entity is sent and left unchanged, and the result is the error text, or null
     * when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_concurso_continuo entidade)
    {
        if (!this.existeEP("a_APoI_LY_CONCURSO_CONTINUO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONCURSO_CONTINUO(?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getConcurso_parcial());
            stmt.setString(4, entidade.getFacultativo());
            stmt.setString(5, entidade.getProva_destino());
            stmt.setBigDecimal(6, entidade.getOrdem() != null ? java.math.BigDecimal.valueOf(entidade.getOrdem()) : null);
            stmt.setBigDecimal(7, entidade.getPeso());
            stmt.setString(8, entidade.getSubstitui_nota());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrU_LY_CONCURSO_CONTINUO with fifteen parameters: the error text, then the seven
     * old values as inputs only, then the seven new values as inputs and outputs. This method
     * takes the new record as its first argument, while the procedure receives the old values
     * first.
     */
    @Override
    protected String executePrU(Ly_concurso_continuo entidadeNova, Ly_concurso_continuo entidadeVelha)
    {
        if (!this.existeEP("a_APrU_LY_CONCURSO_CONTINUO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONCURSO_CONTINUO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getConcurso_parcial());
            stmt.setString(4, entidadeVelha.getFacultativo());
            stmt.setString(5, entidadeVelha.getProva_destino());
            stmt.setBigDecimal(6, entidadeVelha.getOrdem() != null ? java.math.BigDecimal.valueOf(entidadeVelha.getOrdem()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPeso());
            stmt.setString(8, entidadeVelha.getSubstitui_nota());
            stmt.setString(9, entidadeNova.getConcurso());
            stmt.setString(10, entidadeNova.getConcurso_parcial());
            stmt.setString(11, entidadeNova.getFacultativo());
            stmt.setString(12, entidadeNova.getProva_destino());
            stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? java.math.BigDecimal.valueOf(entidadeNova.getOrdem()) : null);
            stmt.setBigDecimal(14, entidadeNova.getPeso());
            stmt.setString(15, entidadeNova.getSubstitui_nota());
            // Only slots 1 and 9 to 15 are outputs; the old values in slots 2 to 8 are never read
            // back, so entidadeVelha is not changed.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.CHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(15, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setConcurso(stmt.getString(9));
            entidadeNova.setConcurso_parcial(stmt.getString(10));
            entidadeNova.setFacultativo(stmt.getString(11));
            entidadeNova.setProva_destino(stmt.getString(12));
            // Same null guard as in executePrI: without getObject, an SQL NULL would become an
            // ordem of 0.
            entidadeNova.setOrdem(stmt.getObject(13) == null ? null : stmt.getShort(13));
            entidadeNova.setPeso(stmt.getBigDecimal(14));
            entidadeNova.setSubstitui_nota(stmt.getString(15));
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Counterpart of executePoI for updates: both records are sent in the same fifteen-slot layout
     * as executePrU, only the error text comes back, and neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_concurso_continuo entidadeNova, Ly_concurso_continuo entidadeVelha)
    {
        if (!this.existeEP("a_APoU_LY_CONCURSO_CONTINUO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONCURSO_CONTINUO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getConcurso_parcial());
            stmt.setString(4, entidadeVelha.getFacultativo());
            stmt.setString(5, entidadeVelha.getProva_destino());
            stmt.setBigDecimal(6, entidadeVelha.getOrdem() != null ? java.math.BigDecimal.valueOf(entidadeVelha.getOrdem()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPeso());
            stmt.setString(8, entidadeVelha.getSubstitui_nota());
            stmt.setString(9, entidadeNova.getConcurso());
            stmt.setString(10, entidadeNova.getConcurso_parcial());
            stmt.setString(11, entidadeNova.getFacultativo());
            stmt.setString(12, entidadeNova.getProva_destino());
            stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? java.math.BigDecimal.valueOf(entidadeNova.getOrdem()) : null);
            stmt.setBigDecimal(14, entidadeNova.getPeso());
            stmt.setString(15, entidadeNova.getSubstitui_nota());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Uses the same eight-slot in/out layout as executePrI, here for a_APrD_LY_CONCURSO_CONTINUO,
     * and writes the outputs back into entidade.
     */
    @Override
    protected String executePrD(Ly_concurso_continuo entidade)
    {
        if (!this.existeEP("a_APrD_LY_CONCURSO_CONTINUO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONCURSO_CONTINUO(?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getConcurso_parcial());
            stmt.setString(4, entidade.getFacultativo());
            stmt.setString(5, entidade.getProva_destino());
            stmt.setBigDecimal(6, entidade.getOrdem() != null ? java.math.BigDecimal.valueOf(entidade.getOrdem()) : null);
            stmt.setBigDecimal(7, entidade.getPeso());
            stmt.setString(8, entidade.getSubstitui_nota());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setConcurso(stmt.getString(2));
            entidade.setConcurso_parcial(stmt.getString(3));
            entidade.setFacultativo(stmt.getString(4));
            entidade.setProva_destino(stmt.getString(5));
            entidade.setOrdem(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setPeso(stmt.getBigDecimal(7));
            entidade.setSubstitui_nota(stmt.getString(8));
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Same as executePoI but for a_APoD_LY_CONCURSO_CONTINUO: the values go in, and only the error
     * text comes out.
     */
    @Override
    protected String executePoD(Ly_concurso_continuo entidade)
    {
        if (!this.existeEP("a_APoD_LY_CONCURSO_CONTINUO"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONCURSO_CONTINUO(?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getConcurso_parcial());
            stmt.setString(4, entidade.getFacultativo());
            stmt.setString(5, entidade.getProva_destino());
            stmt.setBigDecimal(6, entidade.getOrdem() != null ? java.math.BigDecimal.valueOf(entidade.getOrdem()) : null);
            stmt.setBigDecimal(7, entidade.getPeso());
            stmt.setString(8, entidade.getSubstitui_nota());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
