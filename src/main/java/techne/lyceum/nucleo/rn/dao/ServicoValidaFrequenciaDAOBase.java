/*
 * Gives ServicoDAO the column layout, message texts, field checks and stored-procedure calls for
 * the LY_VALIDA_FREQUENCIA table. validarCampos picks the row or rows to check from the
 * OperacaoDAO value and runs validarNull, then validarTamanhoCampos. Each throws LyceumException
 * with text from getErrorMessage at the first bad field. validarPrimaryKey asks the repository
 * whether the key exists for REMOCAO and ALTERACAO. Each execute method calls the procedure named
 * after it when existeEP finds it, binding the columns in getDefinicaoColunas order after an
 * error-text slot; the Pr variants copy out values back into an entity, and the Po variants read
 * only the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;

/**
 * Valida Frequência - Service DAO Base
 */	
public abstract class ServicoValidaFrequenciaDAOBase extends ServicoDAO<Ly_valida_frequencia>
{

    /**
     * Table name this DAO works on. The procedure names below embed the same text as separate
     * literals, so renaming the table here does not rename the procedures.
     */
    public String getTabela()
    {
    	  return "LY_VALIDA_FREQUENCIA";
    }

    /**
     * Builds a new list on each call, with one DataMap per column keyed by nomeColuna, tipoColuna
     * and tamanhoColuna. The order, CODIGO first and BLOQUEAR last, is the order the execute
     * methods bind placeholders in. The sizes match the limits validarTamanhoCampos enforces for
     * the non-date columns, so a change here has to be mirrored in both places.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // CODIGO has a limit of 10 here and in validarTamanhoCampos, which measures the decimal
        // text of the value: 1234567890 passes and 12345678901 fails.
        DataMap codigo = new DataMap();
        codigo.put("nomeColuna", "CODIGO");
        codigo.put("tipoColuna", "T_NUMERO");
        codigo.put("tamanhoColuna", 10);
        listaColunas.add(codigo);

        // The limit of 40 for SESSAO_ID is compared against String.length, which counts chars, not
        // bytes.
        DataMap sessao_id = new DataMap();
        sessao_id.put("nomeColuna", "SESSAO_ID");
        sessao_id.put("tipoColuna", "varchar");
        sessao_id.put("tamanhoColuna", 40);
        listaColunas.add(sessao_id);

        // The date and time columns carry size 23, but validarTamanhoCampos never checks them; the
        // execute methods bind them as Timestamp values.
        DataMap dt_aula = new DataMap();
        dt_aula.put("nomeColuna", "DT_AULA");
        dt_aula.put("tipoColuna", "T_DATA");
        dt_aula.put("tamanhoColuna", 23);
        listaColunas.add(dt_aula);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap lista = new DataMap();
        lista.put("nomeColuna", "LISTA");
        lista.put("tipoColuna", "T_NUMERO");
        lista.put("tamanhoColuna", 10);
        listaColunas.add(lista);

        // HORA_INICIO and HORA_FIM are bound as full Timestamps built from the millisecond value,
        // so any date part they carry reaches the procedure as well.
        DataMap hora_inicio = new DataMap();
        hora_inicio.put("nomeColuna", "HORA_INICIO");
        hora_inicio.put("tipoColuna", "T_HORA");
        hora_inicio.put("tamanhoColuna", 23);
        listaColunas.add(hora_inicio);

        DataMap hora_fim = new DataMap();
        hora_fim.put("nomeColuna", "HORA_FIM");
        hora_fim.put("tipoColuna", "T_HORA");
        hora_fim.put("tamanhoColuna", 23);
        listaColunas.add(hora_fim);

        // The ANO limit of 4 is checked against the text form: 9999 passes, 12345 fails, and -123
        // is also four characters and passes.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // The SEMESTRE limit of 2 counts characters: 1 and 2 pass, 100 fails, and -5 passes
        // because the minus sign makes only two characters.
        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE");
        semestre.put("tipoColuna", "T_SEMESTRE2");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);

        // DT_BAIXA is the only column validarNull never requires, so it may stay null on every
        // operation.
        DataMap dt_baixa = new DataMap();
        dt_baixa.put("nomeColuna", "DT_BAIXA");
        dt_baixa.put("tipoColuna", "T_DATA");
        dt_baixa.put("tamanhoColuna", 23);
        listaColunas.add(dt_baixa);

        // AGENDA has the widest numeric limit, 15, again counted in characters of its text form.
        DataMap agenda = new DataMap();
        agenda.put("nomeColuna", "AGENDA");
        agenda.put("tipoColuna", "T_NUMERO_GRANDE");
        agenda.put("tamanhoColuna", 15);
        listaColunas.add(agenda);

        // BLOQUEAR holds one character. validarTamanhoCampos rejects longer strings, but the
        // character itself is not checked in this class.
        DataMap bloquear = new DataMap();
        bloquear.put("nomeColuna", "BLOQUEAR");
        bloquear.put("tipoColuna", "T_SIMNAO");
        bloquear.put("tamanhoColuna", 1);
        listaColunas.add(bloquear);

        return listaColunas;
    }

    /**
     * Maps a message key to user text. For each known key it asks MensagemLyceum first and falls
     * back to a built-in Portuguese sentence; any other key is returned unchanged. chave must not
     * be null, because every branch starts with chave.equals.
     */
    public String getErrorMessage(String chave)
    {
        // Keys are compared with equals on the full string, so a key with a typo falls through to
        // the final return and shows the raw key to the user.
        if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.codigo.nao.informado"))
        {
            // A lookup that returns the key itself is treated as having no entry, which sends
            // control to the default below. When an entry exists, the lookup is made twice.
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  // Built-in default, used only when the MensagemLyceum lookup echoed the key back.
        	  return "Campo codigo não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.codigo.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo codigo não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.sessao_id.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo sessao_id não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.sessao_id.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo sessao_id não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.dt_aula.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo dt_aula não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.turma.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo turma não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.turma.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo turma não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.disciplina.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo disciplina não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.disciplina.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo disciplina não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.lista.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo lista não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.lista.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo lista não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.hora_inicio.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo hora_inicio não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.hora_fim.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo hora_fim não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.ano.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo ano não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.ano.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo ano não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.semestre.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo semestre não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.semestre.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo semestre não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.agenda.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo agenda não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.agenda.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo agenda não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.campo.bloquear.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Campo bloquear não informado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.bloquear.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "Tamanho do campo bloquear não permitido.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.validafrequencia.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "ValidaFrequencia não cadastrado.";
        }
        else if (chave.equals("lyceum.ly_valida_frequencia.cadastro.validafrequencia.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
        	  return "ValidaFrequencia já cadastrado.";
        }

        // Unknown keys, including any for DT_BAIXA, come back as the key text itself, never null.
        return chave;
    }
    /**
     * Checks required fields one at a time and throws LyceumException for the first empty one, so
     * only one missing field is reported per attempt even if several are blank. What counts as
     * empty for each value type is decided by Validacoes.ehNullOuVazio.
     */
    protected void validarNull(Ly_valida_frequencia entidade, boolean validaIdentity)
    {
    	  // CODIGO is required only when validaIdentity is true. validarCampos passes false for
    	  // INSERCAO, so a new row may arrive without a code.
    	  if (Validacoes.ehNullOuVazio(entidade.getCodigo()) && validaIdentity)
          {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.codigo.nao.informado"));
          }
        // The remaining checks run in column order, and reordering them changes which message
        // appears. For example, a row missing both TURMA and ANO reports TURMA.
        if (Validacoes.ehNullOuVazio(entidade.getSessao_id()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.sessao_id.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_aula()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.dt_aula.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurma()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.turma.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getLista()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.lista.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getHora_inicio()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.hora_inicio.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getHora_fim()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.hora_fim.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.semestre.nao.informado"));
        }
        // DT_BAIXA is skipped between SEMESTRE and AGENDA, so a null DT_BAIXA passes here on every
        // operation.
        if (Validacoes.ehNullOuVazio(entidade.getAgenda()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.agenda.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getBloquear()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.campo.bloquear.nao.informado"));
        }
    }

    /**
     * Rejects values whose text is longer than the column size in getDefinicaoColunas, throwing at
     * the first offender in column order. Null fields are skipped here because emptiness is left
     * to validarNull, and the four date and time fields are not checked at all.
     */
    protected void validarTamanhoCampos(Ly_valida_frequencia entidade)
    {
    	  // Numbers are measured through toString, so the limit is on characters with the minus
    	  // sign included: -123456789 is ten characters and passes, while -1234567890 is eleven
    	  // and fails.
    	  if ((entidade.getCodigo() != null) && entidade.getCodigo().toString().length() > 10)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.codigo.nao.permitido"));
        }
        // Strings are measured by length with no trimming, so trailing blanks count toward the 40.
        if ((entidade.getSessao_id() != null) && entidade.getSessao_id().length() > 40)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.sessao_id.nao.permitido"));
        }
        if ((entidade.getTurma() != null) && entidade.getTurma().length() > 20)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        if ((entidade.getDisciplina() != null) && entidade.getDisciplina().length() > 20)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if ((entidade.getLista() != null) && entidade.getLista().toString().length() > 10)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.lista.nao.permitido"));
        }
        // ANO passes with 9999 ("9999", four characters) and fails with 10000 (five characters).
        if ((entidade.getAno() != null) && entidade.getAno().toString().length() > 4)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // SEMESTRE passes with 2 ("2", one character) and fails with 100 (three characters).
        if ((entidade.getSemestre() != null) && entidade.getSemestre().toString().length() > 2)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
        if ((entidade.getAgenda() != null) && entidade.getAgenda().toString().length() > 15)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.agenda.nao.permitido"));
        }
        // BLOQUEAR may have at most one character. An empty string passes this check and is left
        // to validarNull.
        if ((entidade.getBloquear() != null) && entidade.getBloquear().length() > 1)

        {
            throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.tamanho.campo.bloquear.nao.permitido"));
        }
    }

    /**
     * Chooses which row to check from the operation: the new row for INSERCAO, the old row for
     * REMOCAO, and both for ALTERACAO. Any other OperacaoDAO value passes with no check. Each row
     * gets the null check before the size check, so a missing field is reported ahead of an
     * oversized one.
     */
    @Override
    protected void validarCampos(Ly_valida_frequencia entidadeVelha, Ly_valida_frequencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO)
        {
            // Passing false here lets an INSERCAO row omit CODIGO; every other required field
            // except DT_BAIXA still applies.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            // For REMOCAO the old row is checked, with CODIGO required. entidadeNova is not read
            // on this path.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // The new row is checked before the old one, so when both have faults the message
            // describes the new row.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Confirms through the repository that the row to remove or change already exists. INSERCAO
     * and any other operation skip this check.
     */
    @Override
    protected void validarPrimaryKey(Ly_valida_frequencia entidadeVelha, Ly_valida_frequencia entidadeNova, OperacaoDAO operacao)
    {
    	  if (operacao == OperacaoDAO.REMOCAO)
        {
            // The null test comes first, so existePK is never called with a null key. A null key
            // and a key the repository does not find both give the not-registered message.
            if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_valida_frequencia.class))
            {
                 throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.validafrequencia.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Unlike REMOCAO, ALTERACAO lets a null key on the new row through; only a non-null
            // key the repository cannot find is rejected. The old row's key is not consulted here.
            if (entidadeNova.getPK() != null)
            {
            	  if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_valida_frequencia.class))
            	  {
                    throw new LyceumException(getErrorMessage("lyceum.ly_valida_frequencia.cadastro.validafrequencia.nao.cadastrado"));
                }
            }
        }
    }

    /**
     * Calls a_APrI_LY_VALIDA_FREQUENCIA with the entity's columns as in-out parameters and copies
     * what the procedure leaves in them back into the entity, so the procedure can rewrite the
     * row. Returns the procedure's error text, or null when existeEP reports false.
     */
    @Override
    protected String executePrI(Ly_valida_frequencia entidade) {
    	  // When existeEP returns false, the method returns null before the connection is used,
    	  // and the entity is left as it was.
    	  if (!existeEP("a_APrI_LY_VALIDA_FREQUENCIA")) {
        	  return null;
        }
        // The connection comes from the repository. Only the statement is closed by the
        // try-with-resources block; the connection stays open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	  try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VALIDA_FREQUENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Fourteen placeholders: index 1 is the error text and 2 to 14 follow the column order
            // of getDefinicaoColunas, CODIGO at 2 through BLOQUEAR at 14. Adding a column shifts
            // indexes here and in every other call below.
            // Sent as null so the procedure can fill it; whatever it leaves in this slot is the
            // method's return value.
            stmt.setString(1, null);
            // CODIGO, LISTA and AGENDA go through longValue into BigDecimal. The ternary avoids
            // calling longValue on null and binds SQL NULL instead.
            stmt.setBigDecimal(2, entidade.getCodigo() != null ? new BigDecimal(entidade.getCodigo().longValue()): null);
            stmt.setString(3, entidade.getSessao_id());
            // Dates are rebuilt as java.sql.Timestamp from their millisecond value, so the time of
            // day is kept and not cut down to a date.
            stmt.setTimestamp(4, entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
            stmt.setString(5, entidade.getTurma());
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()): null);
            stmt.setTimestamp(8, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(9, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            // ANO goes through shortValue and SEMESTRE through byteValue before becoming
            // BigDecimal; these mirror the getShort and getByte reads after execute.
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(11, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()): null);
            stmt.setTimestamp(12, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
            stmt.setString(14, entidade.getBloquear());
            // Registering after the set calls makes every slot in-out. Each index pairs with the
            // SQL type of its setter: NUMERIC for BigDecimal, TIMESTAMP for Timestamp, and VARCHAR
            // or CHAR for strings.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.CHAR);
            // Running the statement overwrites none of the entity's fields; the copy-back happens
            // only in the reads that follow.
            stmt.execute();
            erro = stmt.getString(1);
            // JDBC getLong, getShort and getByte return 0 for an SQL NULL, so a numeric out value
            // of NULL lands in the entity as 0, not null. getString and getTimestamp return null
            // for NULL.
            entidade.setCodigo(stmt.getLong(2));
            entidade.setSessao_id(stmt.getString(3));
            entidade.setDt_aula(stmt.getTimestamp(4));
            entidade.setTurma(stmt.getString(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setLista(stmt.getLong(7));
            entidade.setHora_inicio(stmt.getTimestamp(8));
            entidade.setHora_fim(stmt.getTimestamp(9));
            entidade.setAno(stmt.getShort(10));
            entidade.setSemestre(stmt.getByte(11));
            entidade.setDt_baixa(stmt.getTimestamp(12));
            entidade.setAgenda(stmt.getLong(13));
            entidade.setBloquear(stmt.getString(14));
            // erro is returned as received, which is null when the procedure leaves slot 1 as it
            // was sent.
            return erro;
        } catch (SQLException e) {
            // Whatever the error code, the driver's message is rethrown as
            // TechneApplicationException. The signature does not declare it, so it is unchecked
            // and reaches callers without a throws clause.
            if (e.getErrorCode() > 50000) {
			    throw new TechneApplicationException(e.getMessage());
			} else {
			    throw new TechneApplicationException(e.getMessage());
			}
        }
    }
    
    /**
     * Calls a_APoI_LY_VALIDA_FREQUENCIA with the same fourteen-slot layout as executePrI but reads
     * back only slot 1, so the entity is never modified. Returns the error text, or null when
     * existeEP reports false.
     */
    @Override
    protected String executePoI(Ly_valida_frequencia entidade) {
    	  if (!existeEP("a_APoI_LY_VALIDA_FREQUENCIA")) {
        	  return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	  try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VALIDA_FREQUENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as null, so if the procedure does not set it the method returns null.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodigo() != null ? new BigDecimal(entidade.getCodigo().longValue()): null);
            stmt.setString(3, entidade.getSessao_id());
            stmt.setTimestamp(4, entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
            stmt.setString(5, entidade.getTurma());
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()): null);
            stmt.setTimestamp(8, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(9, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(11, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()): null);
            stmt.setTimestamp(12, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
            stmt.setString(14, entidade.getBloquear());
            // Slots 2 to 14 are not registered as out parameters here, so the row values travel
            // one way into the procedure.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The caller gets only the error text. Any change the procedure wants in the row
            // cannot reach the entity through this method.
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
			    throw new TechneApplicationException(e.getMessage());
			} else {
			    throw new TechneApplicationException(e.getMessage());
			}
        }
    }

    /**
     * Calls a_APrU_LY_VALIDA_FREQUENCIA with both versions of the row and copies the procedure's
     * outputs into entidadeNova only. The method takes the new row first, but the procedure
     * receives the old row first.
     */
    @Override
    protected String executePrU(Ly_valida_frequencia entidadeNova, Ly_valida_frequencia entidadeVelha) {
    	  if (!existeEP("a_APrU_LY_VALIDA_FREQUENCIA")) {
        	  return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	  // Twenty-seven placeholders: slot 1 is the error text, 2 to 14 are the old row and 15 to
    	  // 27 are the new row, each block in getDefinicaoColunas order. For example, TURMA is
    	  // slot 5 in the old block and 5 + 13 = 18 in the new one.
    	  try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VALIDA_FREQUENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old-row values are bound as inputs only and never read back, so this call leaves
            // entidadeVelha unchanged.
            stmt.setBigDecimal(2, entidadeVelha.getCodigo() != null ? new BigDecimal(entidadeVelha.getCodigo().longValue()): null);
            stmt.setString(3, entidadeVelha.getSessao_id());
            stmt.setTimestamp(4, entidadeVelha.getDt_aula() != null ? new java.sql.Timestamp(entidadeVelha.getDt_aula().getTime()) : null);
            stmt.setString(5, entidadeVelha.getTurma());
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(7, entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista().longValue()): null);
            stmt.setTimestamp(8, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(9, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()): null);
            stmt.setBigDecimal(11, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()): null);
            stmt.setTimestamp(12, entidadeVelha.getDt_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()): null);
            stmt.setString(14, entidadeVelha.getBloquear());
            // New-row block, offset by 13 from the old block, column for column.
            stmt.setBigDecimal(15, entidadeNova.getCodigo() != null ? new BigDecimal(entidadeNova.getCodigo().longValue()): null);
            stmt.setString(16, entidadeNova.getSessao_id());
            stmt.setTimestamp(17, entidadeNova.getDt_aula() != null ? new java.sql.Timestamp(entidadeNova.getDt_aula().getTime()) : null);
            stmt.setString(18, entidadeNova.getTurma());
            stmt.setString(19, entidadeNova.getDisciplina());
            stmt.setBigDecimal(20, entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista().longValue()): null);
            stmt.setTimestamp(21, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(23, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()): null);
            stmt.setBigDecimal(24, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()): null);
            stmt.setTimestamp(25, entidadeNova.getDt_baixa() != null ? new java.sql.Timestamp(entidadeNova.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(26, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()): null);
            stmt.setString(27, entidadeNova.getBloquear());
            // Only slot 1 and the new-row slots 15 to 27 are in-out. Slots 2 to 14 stay plain
            // inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(27, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Overwrites every field of entidadeNova with the procedure's values, including CODIGO
            // at 15. Numeric NULLs become 0 here, as in executePrI.
            entidadeNova.setCodigo(stmt.getLong(15));
            entidadeNova.setSessao_id(stmt.getString(16));
            entidadeNova.setDt_aula(stmt.getTimestamp(17));
            entidadeNova.setTurma(stmt.getString(18));
            entidadeNova.setDisciplina(stmt.getString(19));
            entidadeNova.setLista(stmt.getLong(20));
            entidadeNova.setHora_inicio(stmt.getTimestamp(21));
            entidadeNova.setHora_fim(stmt.getTimestamp(22));
            entidadeNova.setAno(stmt.getShort(23));
            entidadeNova.setSemestre(stmt.getByte(24));
            entidadeNova.setDt_baixa(stmt.getTimestamp(25));
            entidadeNova.setAgenda(stmt.getLong(26));
            entidadeNova.setBloquear(stmt.getString(27));
            // Returns null when the procedure leaves slot 1 as sent, otherwise its text.
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes TechneApplicationException carrying only the driver's
            // message.
            if (e.getErrorCode() > 50000) {
			    throw new TechneApplicationException(e.getMessage());
			} else {
			    throw new TechneApplicationException(e.getMessage());
			}
        }
    }

    /**
     * Calls a_APoU_LY_VALIDA_FREQUENCIA with the same 27-slot layout as executePrU, old block then
     * new block, but reads back only the error text, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_valida_frequencia entidadeNova, Ly_valida_frequencia entidadeVelha) {
    	  if (!existeEP("a_APoU_LY_VALIDA_FREQUENCIA")) {
        	  return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	  try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VALIDA_FREQUENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is sent as null and is the only value read after execute.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getCodigo() != null ? new BigDecimal(entidadeVelha.getCodigo().longValue()): null);
            stmt.setString(3, entidadeVelha.getSessao_id());
            stmt.setTimestamp(4, entidadeVelha.getDt_aula() != null ? new java.sql.Timestamp(entidadeVelha.getDt_aula().getTime()) : null);
            stmt.setString(5, entidadeVelha.getTurma());
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(7, entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista().longValue()): null);
            stmt.setTimestamp(8, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(9, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()): null);
            stmt.setBigDecimal(11, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()): null);
            stmt.setTimestamp(12, entidadeVelha.getDt_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()): null);
            stmt.setString(14, entidadeVelha.getBloquear());
            stmt.setBigDecimal(15, entidadeNova.getCodigo() != null ? new BigDecimal(entidadeNova.getCodigo().longValue()): null);
            stmt.setString(16, entidadeNova.getSessao_id());
            stmt.setTimestamp(17, entidadeNova.getDt_aula() != null ? new java.sql.Timestamp(entidadeNova.getDt_aula().getTime()) : null);
            stmt.setString(18, entidadeNova.getTurma());
            stmt.setString(19, entidadeNova.getDisciplina());
            stmt.setBigDecimal(20, entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista().longValue()): null);
            stmt.setTimestamp(21, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(23, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()): null);
            stmt.setBigDecimal(24, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()): null);
            stmt.setTimestamp(25, entidadeNova.getDt_baixa() != null ? new java.sql.Timestamp(entidadeNova.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(26, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()): null);
            stmt.setString(27, entidadeNova.getBloquear());
            // Only slot 1 is an out parameter; both row blocks go in as plain inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
			    throw new TechneApplicationException(e.getMessage());
			} else {
			    throw new TechneApplicationException(e.getMessage());
			}
        }
    }

    /**
     * Calls a_APrD_LY_VALIDA_FREQUENCIA with the single row in the same fourteen in-out slots as
     * executePrI and writes the procedure's values back into entidade. The row the caller holds
     * afterwards may therefore differ from the one it passed in.
     */
    @Override
    protected String executePrD(Ly_valida_frequencia entidade) {
    	  if (!existeEP("a_APrD_LY_VALIDA_FREQUENCIA")) {
        	  return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	  // Same layout as executePrI: slot 1 is the error text and 2 to 14 follow the
    	  // getDefinicaoColunas order.
    	  try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VALIDA_FREQUENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodigo() != null ? new BigDecimal(entidade.getCodigo().longValue()): null);
            stmt.setString(3, entidade.getSessao_id());
            stmt.setTimestamp(4, entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
            stmt.setString(5, entidade.getTurma());
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()): null);
            stmt.setTimestamp(8, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(9, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(11, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()): null);
            stmt.setTimestamp(12, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
            stmt.setString(14, entidade.getBloquear());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Every field is replaced, DT_BAIXA included. A value the procedure sets to NULL
            // becomes null for strings and timestamps, but 0 for CODIGO, LISTA, ANO, SEMESTRE and
            // AGENDA.
            entidade.setCodigo(stmt.getLong(2));
            entidade.setSessao_id(stmt.getString(3));
            entidade.setDt_aula(stmt.getTimestamp(4));
            entidade.setTurma(stmt.getString(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setLista(stmt.getLong(7));
            entidade.setHora_inicio(stmt.getTimestamp(8));
            entidade.setHora_fim(stmt.getTimestamp(9));
            entidade.setAno(stmt.getShort(10));
            entidade.setSemestre(stmt.getByte(11));
            entidade.setDt_baixa(stmt.getTimestamp(12));
            entidade.setAgenda(stmt.getLong(13));
            entidade.setBloquear(stmt.getString(14));
            return erro;
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException with only its message.
            if (e.getErrorCode() > 50000) {
			    throw new TechneApplicationException(e.getMessage());
			} else {
			    throw new TechneApplicationException(e.getMessage());
			}
        }
    }

    /**
     * Calls a_APoD_LY_VALIDA_FREQUENCIA with the row as inputs and returns only its error text,
     * leaving entidade untouched. Returns null when existeEP reports false.
     */
    @Override
    protected String executePoD(Ly_valida_frequencia entidade) {
    	  if (!existeEP("a_APoD_LY_VALIDA_FREQUENCIA")) {
        	  return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
    	  // Fourteen slots, as in executePrD, with slot 1 sent as null for the procedure to fill.
    	  try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VALIDA_FREQUENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodigo() != null ? new BigDecimal(entidade.getCodigo().longValue()): null);
            stmt.setString(3, entidade.getSessao_id());
            stmt.setTimestamp(4, entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
            stmt.setString(5, entidade.getTurma());
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()): null);
            stmt.setTimestamp(8, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(9, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(11, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()): null);
            stmt.setTimestamp(12, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
            stmt.setString(14, entidade.getBloquear());
            // Only slot 1 is registered, so the row values travel one way into the procedure.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Any SQLException surfaces as TechneApplicationException carrying only the driver's
            // message.
            if (e.getErrorCode() > 50000) {
			    throw new TechneApplicationException(e.getMessage());
			} else {
			    throw new TechneApplicationException(e.getMessage());
			}
        }
    }
}
