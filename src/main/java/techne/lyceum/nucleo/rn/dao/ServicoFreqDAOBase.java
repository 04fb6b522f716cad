package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_freq;

/**
 * DAO base para Freq.
 */
public abstract class ServicoFreqDAOBase extends ServicoDAO<Ly_freq>
{    	
    /**
     * Fixed table name. The procedure names and SQL strings in this class write LY_FREQ and the
     * related table names directly, so changing only this value would not redirect them.
     */
    public String getTabela()
    {
        return "LY_FREQ";
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
     * and tamanhoColuna. The fifteen entries follow the same order as parameters 2 to 16 of every
     * procedure call below, so adding or moving a column means keeping both sequences in step. For
     * every non-date column the size matches the limit validarTamanhoCampos enforces, e.g.
     * DISCIPLINA 20 and DESCRICAO 200.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);
        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);
        DataMap freq = new DataMap();
        freq.put("nomeColuna", "FREQ");
        freq.put("tipoColuna", "T_FALTA");
        freq.put("tamanhoColuna", 4);
        listaColunas.add(freq);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "varchar");
        descricao.put("tamanhoColuna", 200);
        listaColunas.add(descricao);
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        ordem.put("tamanhoColuna", 3);
        listaColunas.add(ordem);
        DataMap dtini = new DataMap();
        dtini.put("nomeColuna", "DTINI");
        dtini.put("tipoColuna", "T_DATA");
        dtini.put("tamanhoColuna", 23);
        listaColunas.add(dtini);
        DataMap dtfim = new DataMap();
        dtfim.put("nomeColuna", "DTFIM");
        dtfim.put("tipoColuna", "T_DATA");
        dtfim.put("tamanhoColuna", 23);
        listaColunas.add(dtfim);
        // For AULAS_DADAS, 12 is the number of significant digits validarTamanhoCampos allows
        // after rounding to four decimals, not a character count.
        DataMap aulas_dadas = new DataMap();
        aulas_dadas.put("nomeColuna", "AULAS_DADAS");
        aulas_dadas.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
        aulas_dadas.put("tamanhoColuna", 12);
        listaColunas.add(aulas_dadas);
        // The name is spelled in lowercase as on_line, like its accessors and message keys; any
        // lookup by nomeColuna has to use this exact spelling.
        DataMap on_line = new DataMap();
        on_line.put("nomeColuna", "on_line");
        on_line.put("tipoColuna", "T_SIMNAO");
        on_line.put("tamanhoColuna", 1);
        listaColunas.add(on_line);
        DataMap subperiodo = new DataMap();
        subperiodo.put("nomeColuna", "SUBPERIODO");
        subperiodo.put("tipoColuna", "T_SEMESTRE2");
        subperiodo.put("tamanhoColuna", 2);
        listaColunas.add(subperiodo);
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);
        DataMap subdisciplina = new DataMap();
        subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
        subdisciplina.put("tipoColuna", "T_CODIGO");
        subdisciplina.put("tamanhoColuna", 20);
        listaColunas.add(subdisciplina);
        // Like DTINI and DTFIM, this date has no check in validarNull or validarTamanhoCampos; it
        // only travels through the procedure calls as parameter 16, or 31 for the new row.
        DataMap data_divulgacao_aol = new DataMap();
        data_divulgacao_aol.put("nomeColuna", "DATA_DIVULGACAO_AOL");
        data_divulgacao_aol.put("tipoColuna", "T_DATA");
        data_divulgacao_aol.put("tamanhoColuna", 23);
        listaColunas.add(data_divulgacao_aol);
        return listaColunas;
    }

    /**
     * Resolves a key in two steps. MensagemLyceum.get is asked first, and its answer is used only
     * when it differs from the key; a result equal to the key counts as no entry, and the branch's
     * built-in Portuguese text is returned instead. A key that matches no branch comes back
     * unchanged. For example, with no catalog entry,
     * lyceum.ly_freq.cadastro.campo.turma.nao.informado yields "Campo turma não informado.", while
     * an unlisted key becomes the exception text as is.
     */
    public String getErrorMessage(String chave)
    {
        if(chave.equals("lyceum.ly_freq.cadastro.campo.disciplina.nao.informado"))
        {
            // Each matching branch calls MensagemLyceum.get twice, once to compare and once to
            // return, so both calls must give the same answer for the fallback logic to hold.
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo disciplina não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.disciplina.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo disciplina não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.campo.turma.nao.informado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo turma não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.turma.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo turma não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.campo.ano.nao.informado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo ano não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.ano.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo ano não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.campo.periodo.nao.informado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo periodo não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.periodo.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo periodo não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.campo.freq.nao.informado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo freq não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.freq.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo freq não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.campo.descricao.nao.informado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo descricao não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.descricao.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo descricao não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.campo.ordem.nao.informado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo ordem não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.ordem.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo ordem não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.aulas_dadas.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo aulas_dadas não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.precisao.campo.aulas_dadas.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Precisão do campo aulas_dadas não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.on_line.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo on_line não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.subperiodo.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo subperiodo não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.num_func.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo num_func não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.tamanho.campo.subdisciplina.nao.permitido"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo subdisciplina não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.freq.nao.cadastrado"))
        {
            // This key and freq.ja.cadastrado below are the two messages validarPrimaryKey raises.
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Freq não cadastrado.";
            }
        }
        else if(chave.equals("lyceum.ly_freq.cadastro.freq.ja.cadastrado"))
        {
            if( !chave.equals(MensagemLyceum.get(chave)) )
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Freq já cadastrado.";
            }
        }
        else if (chave.equals("lyceum.ly_freq.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.freq")) {
            // This key and the five after it are built at run time by the foreign-key and
            // reference checks from operacao.toString().toLowerCase(). They resolve to text only
            // when that string reads insercao, alteracao or remocao exactly as spelled here.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Turma associado a Freq.";
            }
        } else if (chave.equals("lyceum.ly_freq.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.freq")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Turma associado a Freq.";
            }
        } else if (chave.equals("lyceum.ly_freq.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.freq")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Docente associado a Freq.";
            }
        } else if (chave.equals("lyceum.ly_freq.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.freq")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Docente associado a Freq.";
            }
        } else if (chave.equals("lyceum.ly_freq.cadastro.remocao.nao.permitida.existe.freq.associado.a.falta")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Freq associado a Falta.";
            }
        } else if (chave.equals("lyceum.ly_freq.cadastro.alteracao.nao.permitida.existe.freq.associado.a.falta")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Freq associado a Falta.";
            }
        }
        else
        {
            // Any unlisted key, including a run-time key built from an operation name not listed
            // above, is returned verbatim, so the exception message is the key itself.
            return chave;
        }
    }
    
    /**
     * Requires seven fields in this order: disciplina, turma, ano, periodo, freq, descricao and
     * ordem, each tested through Validacoes.ehNullOuVazio. The first one that fails throws its
     * campo...nao.informado message, so a record missing both turma and ordem reports only turma.
     * The remaining eight columns may be null.
     */
    protected void validarNull(Ly_freq entidade, boolean validaIdentity)
    {
        if(Validacoes.ehNullOuVazio(entidade.getDisciplina()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.disciplina.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getTurma()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.turma.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getAno()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.ano.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getPeriodo()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.periodo.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getFreq()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.freq.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.descricao.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getOrdem()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.campo.ordem.nao.informado"));
        }
    }
    
    /**
     * Checks upper bounds only, column by column, and throws at the first excess. A null value is
     * skipped, so leaving out a required field is reported by validarNull, not here. Text fields
     * are measured with length(), numeric ones by the length of toString().
     */
    protected void validarTamanhoCampos(Ly_freq entidade)
    {
      
        // Nothing is trimmed before measuring, so trailing spaces count toward the 20-character
        // limit.
        if ((entidade.getDisciplina()!= null&&entidade.getDisciplina().length() > 20)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if ((entidade.getTurma()!= null&&entidade.getTurma().length() > 20)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        // toString() counts a minus sign: ano 2024 gives "2024" and passes, 12345 gives five
        // characters and fails, and -123 gives four characters and passes.
        if ((entidade.getAno()!= null&&entidade.getAno().toString().length() > 4)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // periodo, like subperiodo further down, allows two characters: 12 passes and 100 fails.
        if ((entidade.getPeriodo()!= null&&entidade.getPeriodo().toString().length() > 2)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        // freq is text and is held to four characters, the same size its column declares.
        if ((entidade.getFreq()!= null&&entidade.getFreq().length() > 4)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.freq.nao.permitido"));
        }
        if ((entidade.getDescricao()!= null&&entidade.getDescricao().length() > 200)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        // ordem is held to three characters: 999 passes and 1000 fails.
        if ((entidade.getOrdem()!= null&&entidade.getOrdem().toString().length() > 3)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.ordem.nao.permitido"));
        }

		// aulas_dadas is measured in significant digits rather than characters. The value is
		// rounded half-up to four decimals, trailing zeros are stripped, and the remaining
		// precision may not exceed 12. Example: 12345678.123456 becomes 12345678.1235, precision
		// 12, and passes; 123456789.12345 becomes 123456789.1235, precision 13, and fails. Only
		// the local copy is rounded, and the entity keeps its original value.
		BigDecimal number = entidade.getAulas_dadas();
        if (!Validacoes.ehNullOuVazio(number)){

            number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

            if (number!= null && number.precision()> 12)
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.aulas_dadas.nao.permitido"));
            }
        }
        // on_line holds at most one character; an empty string passes this check.
        if ((entidade.getOn_line()!= null&&entidade.getOn_line().length() > 1)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.on_line.nao.permitido"));
        }
        if ((entidade.getSubperiodo()!= null&&entidade.getSubperiodo().toString().length() > 2)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.subperiodo.nao.permitido"));
        }
        // num_func may have up to 15 characters, so 123456789012345 passes and any sixteen-digit
        // number fails.
        if ((entidade.getNum_func()!= null&&entidade.getNum_func().toString().length() > 15)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if ((entidade.getSubdisciplina()!= null&&entidade.getSubdisciplina().length() > 20)
        )
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
        }
    }
    
    /**
     * Chooses the entity to check from the operation: the new one on INSERCAO, the stored one on
     * REMOCAO, and both on ALTERACAO. On ALTERACAO the new entity is checked first, so a bad new
     * value is reported before any problem in the stored row. Each side runs validarNull before
     * validarTamanhoCampos. An operation outside these three falls through with no check.
     */
    @Override
    protected void validarCampos(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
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
     * Applies a different rule per operation through getRepositorio().existePK on the entity's
     * getPK(). REMOCAO needs an old key that is present, and a null key also gives nao.cadastrado.
     * ALTERACAO rejects a non-null new key that is absent but lets a null one through. INSERCAO
     * rejects a non-null new key that already exists.
     */
    @Override
    protected void validarPrimaryKey(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            if (   entidadeVelha.getPK() == null
                || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_freq.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.freq.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // The new key is looked up, not the old one, so an update whose new key is absent is
            // refused as nao.cadastrado even when the old row exists.
            if (   entidadeNova.getPK() != null
                && !getRepositorio().existePK(entidadeNova.getPK(), Ly_freq.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.freq.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // A null key is not looked up and passes this check.
            if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_freq.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro.freq.ja.cadastrado"));
            }
        }
    }

    /*
        Nome: FK_LY_FREQ_FREQTURMA_LY_TURMA
        Tipo de Chave: Foreign Key
        Entidade: Ly_freq
        Tabela de Referências: LY_TURMA
        Campos: AND 
            LY_TURMA.ANO = :ano
             AND 
            LY_TURMA.TURMA = :turma
             AND 
            LY_TURMA.DISCIPLINA = :disciplina
             AND 
            LY_TURMA.SEMESTRE = :periodo
    */
    protected void validarForeignKeyFkLyFreqFreqturmaLyTurma(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
    {
        // Runs only for INSERCAO and ALTERACAO. It uses the new entity's ano, turma, disciplina
        // and periodo as a composite key into LY_TURMA, where periodo is compared with
        // LY_TURMA.SEMESTRE. If any of the four is null, the check is skipped. An update that
        // keeps all four equal to the old values is skipped as well, so an unchanged link is not
        // queried again.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (   entidadeNova.getAno() == null
                || entidadeNova.getTurma() == null
                || entidadeNova.getDisciplina() == null
                || entidadeNova.getPeriodo() == null
                )
            {
                //	Não é necessário validar a foreign key
                return;
            }
            
            // Na alteração, a validação é ignorada quando nenhum campo da chave mudou
            if (operacao == OperacaoDAO.ALTERACAO
                && entidadeNova.getAno().equals(entidadeVelha.getAno())
                && entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
                )
            {
                // Reached only when all four values match. A null in the old row makes equals
                // false, so for such a row the query still runs.
                return;
            }
            
            //	Garantir que exista chave estrangeira referenciando a tabela LY_TURMA
            //	FK_LY_FREQ_FREQTURMA_LY_TURMA
            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.ANO = :ano  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.SEMESTRE = :periodo ";
            
            // The four values are bound by name to :ano, :turma, :disciplina and :periodo. A false
            // answer from existeRegistroSql means no LY_TURMA row matched, and the update or
            // insert is refused.
            Map<String, Object> params = new HashMap<String, Object>();
            
            params.put("ano", entidadeNova.getAno());
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("periodo", entidadeNova.getPeriodo());
            // The key embeds the lowercased operation, giving the insercao or alteracao
            // ...nao.existe.turma... message that getErrorMessage lists.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                //	Não existe associação
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro."+ operacao.toString().toLowerCase()+".nao.permitida.nao.existe.turma.associado.a.freq"));
            }
        }
    }
    
    /*
    Nome: FK_LY_FREQ_LY_DOCEN
    Tipo de Chave: Foreign Key
    Entidade: Ly_freq
    Tabela de Referências: LY_DOCENTE
    Campos: AND 
        LY_DOCENTE.NUM_FUNC = :num_func

    */
    protected void validarForeignKeyFkLyFreqLyDocen(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
    {
        // Follows the same pattern for LY_DOCENTE with the single column num_func. A null num_func
        // means no docente is linked and nothing is queried, and an update that keeps the old
        // num_func skips the query. num_func is optional in validarNull, so in this class this is
        // the check that ties a given number to an existing LY_DOCENTE row.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (   entidadeNova.getNum_func() == null
                )
            {
                //	Não é necessário validar a foreign key
                return;
            }
            
            // Na alteração, a validação é ignorada quando num_func não mudou
            if (operacao == OperacaoDAO.ALTERACAO
                && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())
                )
            {
                return;
            }
            
            //	Garantir que exista chave estrangeira referenciando a tabela LY_DOCENTE
            //	FK_LY_FREQ_LY_DOCEN
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            // num_func is bound exactly as getNum_func returns it, while the procedure calls
            // convert it to BigDecimal through longValue.
            params.put("num_func", entidadeNova.getNum_func());
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                //	Não existe associação
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro."+ operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.freq"));
            }
        }
    }
    
    /**
     * Turma is checked before docente. Each check throws, so a row failing both reports only the
     * missing turma.
     */
    @Override
    protected void validarForeignKey(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
    {
        validarForeignKeyFkLyFreqFreqturmaLyTurma(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyFreqLyDocen(entidadeVelha, entidadeNova, operacao);
    }
    /*
    Nome: FK_LY_FALTA_FREQ_FALT_LY_FREQ
    Tipo de Chave: Foreign Key
    Entidade: Ly_freq
    Tabela referenciante: LY_FALTA
    Campos: AND 
        LY_FALTA.PERIODO = :periodo
     AND 
        LY_FALTA.ANO = :ano
     AND 
        LY_FALTA.FREQ = :freq
     AND 
        LY_FALTA.TURMA = :turma
     AND 
        LY_FALTA.DISCIPLINA = :disciplina
    */
    protected void validarReferenceFkLyFaltaFreqFaltLyFreq(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
    {
        // Only REMOCAO is checked: a delete is refused while any LY_FALTA row matches the stored
        // entity's periodo, ano, freq, turma and disciplina. Inserts and updates are not checked
        // here.
        if(operacao == OperacaoDAO.REMOCAO)
        {
            // Together the five columns link LY_FALTA to this row; one matching row is enough to
            // block the delete, and DISTINCT 1 keeps the result to at most one row.
            String query = " SELECT DISTINCT 1 FROM LY_FALTA WHERE  LY_FALTA.PERIODO = :periodo  AND  LY_FALTA.ANO = :ano  AND  LY_FALTA.FREQ = :freq  AND  LY_FALTA.TURMA = :turma  AND  LY_FALTA.DISCIPLINA = :disciplina ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            // The old entity is bound because on removal it is the row being deleted; the new
            // entity is not read.
            params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			params.put("freq", entidadeVelha.getFreq());
			params.put("turma", entidadeVelha.getTurma());
			params.put("disciplina", entidadeVelha.getDisciplina());
            if(getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_freq.cadastro."+ operacao.toString().toLowerCase()+".nao.permitida.existe.freq.associado.a.falta"));
            }
         }
    }
    
    @Override
    protected void validarReferencias(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao)
    {
        // LY_FALTA is the only referencing table checked, and its exception ends the validation.
        this.validarReferenceFkLyFaltaFreqFaltLyFreq(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Runs a_APrI_LY_FREQ when existeEP finds it. If it is not found, the method returns null
     * without touching the database; otherwise it returns whatever the procedure put in parameter
     * 1. Parameters 2 to 16 carry the fifteen columns in getDefinicaoColunas order and are all
     * registered as OUT, so the procedure can change any of them and the entity is updated from
     * them afterwards.
     */
    @Override
    protected String executePrI(Ly_freq entidade)
    {
        String errMsg = "";
        // The method returns here before the repository is asked for a connection.
        if( !existeEP("a_APrI_LY_FREQ") )
        {
            return null;
        }
        // The connection belongs to the repository and is not closed here; try-with-resources
        // releases only the CallableStatement.
        Connection conn = this.getRepositorio().getConnection();
        errMsg = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            // Parameter 1 starts as SQL NULL, and the procedure's message comes back through the
            // same position.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            // Numeric columns are narrowed to their primitive widths before wrapping: ano and
            // ordem through shortValue, periodo and subperiodo through byteValue, num_func through
            // longValue. So ano 2024 is sent as BigDecimal 2024, and a null value is bound as SQL
            // NULL.
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()): null);
            stmt.setString(6, entidade.getFreq());
            stmt.setString(7, entidade.getDescricao());
            stmt.setBigDecimal(8, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
            // Dates are rewrapped as java.sql.Timestamp from their millisecond value; a null date
            // stays null.
            stmt.setTimestamp(9, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()): null);
            stmt.setTimestamp(10, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()): null);
            // aulas_dadas is passed unrounded; the four-decimal rounding in validarTamanhoCampos
            // only changed a local copy.
            stmt.setBigDecimal(11, entidade.getAulas_dadas());
            stmt.setString(12, entidade.getOn_line());
            stmt.setBigDecimal(13, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(14, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()): null);
            stmt.setString(15, entidade.getSubdisciplina());
            stmt.setTimestamp(16, entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()): null);
            // The OUT types match the input bindings: NUMERIC for the integer columns, DECIMAL for
            // aulas_dadas, CHAR for on_line and TIMESTAMP for the dates. JDBC requires each OUT
            // parameter to be registered before execute for the reads below to work.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			
            // After execution every column parameter from 2 to 16 is copied back into the entity,
            // so the procedure may rewrite any field before the insert. getShort and getByte return
            // 0 for an SQL NULL, so a null ano, periodo or ordem output reaches the entity as 0;
            // subperiodo and num_func keep null.
            stmt.execute();
                        
			// errMsg
			errMsg = stmt.getString(1);

        // SAIDA
			
			// disciplina
			entidade.setDisciplina(stmt.getString(2));
			
			// turma
			entidade.setTurma(stmt.getString(3));
			
			// ano
			entidade.setAno(stmt.getShort(4));
			
			// periodo
			entidade.setPeriodo(stmt.getByte(5));
			
			// freq
			entidade.setFreq(stmt.getString(6));
			
			// descricao
			entidade.setDescricao(stmt.getString(7));
			
			// ordem
			entidade.setOrdem(stmt.getShort(8));
			
			// dtini
			entidade.setDtini(stmt.getTimestamp(9));
			
			// dtfim
			entidade.setDtfim(stmt.getTimestamp(10));
			
			// aulas_dadas
			entidade.setAulas_dadas(stmt.getBigDecimal(11));
			
			// on_line
			entidade.setOn_line(stmt.getString(12));
			
			// subperiodo
			entidade.setSubperiodo(stmt.getObject(13) == null ? null : stmt.getByte(13));
			
			// num_func
			entidade.setNum_func(stmt.getObject(14) == null ? null : stmt.getLong(14));
			
			// subdisciplina
			entidade.setSubdisciplina(stmt.getString(15));
			
			// data_divulgacao_aol
			entidade.setData_divulgacao_aol(stmt.getTimestamp(16));
        
        } catch (SQLException e) {
            // Either side of the error-code test rethrows as TechneApplicationException carrying
            // only getMessage(); the SQL error code and the original exception are not passed on.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        
        // getString returns null for SQL NULL, so the result is null when the procedure set no
        // message.
        return errMsg;
    }
    
    /**
     * Binds the same sixteen parameters as executePrI, this time for a_APoI_LY_FREQ. Only
     * parameter 1 is registered for output, so the columns are inputs only and the entity is left
     * as it was.
     */
    @Override
    protected String executePoI(Ly_freq entidade)
    {
        String errMsg = "";
        if( !existeEP("a_APoI_LY_FREQ") )
        {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        errMsg = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()): null);
            stmt.setString(6, entidade.getFreq());
            stmt.setString(7, entidade.getDescricao());
            stmt.setBigDecimal(8, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
            stmt.setTimestamp(9, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()): null);
            stmt.setTimestamp(10, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()): null);
            stmt.setBigDecimal(11, entidade.getAulas_dadas());
            stmt.setString(12, entidade.getOn_line());
            stmt.setBigDecimal(13, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(14, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()): null);
            stmt.setString(15, entidade.getSubdisciplina());
            stmt.setTimestamp(16, entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()): null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
            stmt.execute();
                        
			// errMsg
			errMsg = stmt.getString(1);
        
        } catch (SQLException e) {
            // Same wrapping as in executePrI: only the message survives.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        
        return errMsg;
    }
    
    /**
     * Calls a_APrU_LY_FREQ with thirty-one parameters: 1 for the message, 2 to 16 for the old row
     * and 17 to 31 for the new row, each block in getDefinicaoColunas order. The Java signature
     * takes entidadeNova first, but the procedure receives entidadeVelha first, so keep the two
     * orders apart when editing.
     */
    @Override
    protected String executePrU(Ly_freq entidadeNova, Ly_freq entidadeVelha)
    {
        String errMsg = "";
        if( !existeEP("a_APrU_LY_FREQ") )
        {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        errMsg = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            // The old values are inputs only; parameters 2 to 16 are never registered for output,
            // so entidadeVelha is not modified.
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()): null);
            stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()): null);
            stmt.setString(6, entidadeVelha.getFreq());
            stmt.setString(7, entidadeVelha.getDescricao());
            stmt.setBigDecimal(8, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()): null);
            stmt.setTimestamp(9, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()): null);
            stmt.setTimestamp(10, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()): null);
            stmt.setBigDecimal(11, entidadeVelha.getAulas_dadas());
            stmt.setString(12, entidadeVelha.getOn_line());
            stmt.setBigDecimal(13, entidadeVelha.getSubperiodo() != null ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(14, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()): null);
            stmt.setString(15, entidadeVelha.getSubdisciplina());
            stmt.setTimestamp(16, entidadeVelha.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()): null);
            // The new values start at 17 in the same column order, so a column's old and new
            // positions differ by 15, e.g. ano is 4 in the old block and 19 in the new one.
            stmt.setString(17, entidadeNova.getDisciplina());
            stmt.setString(18, entidadeNova.getTurma());
            stmt.setBigDecimal(19, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()): null);
            stmt.setBigDecimal(20, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()): null);
            stmt.setString(21, entidadeNova.getFreq());
            stmt.setString(22, entidadeNova.getDescricao());
            stmt.setBigDecimal(23, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()): null);
            stmt.setTimestamp(24, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()): null);
            stmt.setTimestamp(25, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()): null);
            stmt.setBigDecimal(26, entidadeNova.getAulas_dadas());
            stmt.setString(27, entidadeNova.getOn_line());
            stmt.setBigDecimal(28, entidadeNova.getSubperiodo() != null ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(29, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()): null);
            stmt.setString(30, entidadeNova.getSubdisciplina());
            stmt.setTimestamp(31, entidadeNova.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()): null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new-row block is registered as OUT, with the same types executePrI uses for
            // 2 to 16, so the procedure can rewrite the new values but not the old ones.
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(27, java.sql.Types.CHAR);
            stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.TIMESTAMP);
			
            // After execution the new values 17 to 31 are copied back into entidadeNova. As in
            // executePrI, a null ano, periodo or ordem output arrives as 0.
            stmt.execute();
                        
			// errMsg
			errMsg = stmt.getString(1);

        // SAIDA
			
			// disciplina
			entidadeNova.setDisciplina(stmt.getString(17));
			
			// turma
			entidadeNova.setTurma(stmt.getString(18));
			
			// ano
			entidadeNova.setAno(stmt.getShort(19));
			
			// periodo
			entidadeNova.setPeriodo(stmt.getByte(20));
			
			// freq
			entidadeNova.setFreq(stmt.getString(21));
			
			// descricao
			entidadeNova.setDescricao(stmt.getString(22));
			
			// ordem
			entidadeNova.setOrdem(stmt.getShort(23));
			
			// dtini
			entidadeNova.setDtini(stmt.getTimestamp(24));
			
			// dtfim
			entidadeNova.setDtfim(stmt.getTimestamp(25));
			
			// aulas_dadas
			entidadeNova.setAulas_dadas(stmt.getBigDecimal(26));
			
			// on_line
			entidadeNova.setOn_line(stmt.getString(27));
			
			// subperiodo
			entidadeNova.setSubperiodo(stmt.getObject(28) == null ? null : stmt.getByte(28));
			
			// num_func
			entidadeNova.setNum_func(stmt.getObject(29) == null ? null : stmt.getLong(29));
			
			// subdisciplina
			entidadeNova.setSubdisciplina(stmt.getString(30));
			
			// data_divulgacao_aol
			entidadeNova.setData_divulgacao_aol(stmt.getTimestamp(31));
        
        } catch (SQLException e) {
            // Same wrapping as the other execute methods: the message is kept, the error code and
            // cause are not.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        
        return errMsg;
    }
    
    /**
     * Binds the same thirty-one parameters as executePrU, this time for a_APoU_LY_FREQ, but reads
     * back only the message, so neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_freq entidadeNova, Ly_freq entidadeVelha)
    {
        String errMsg = "";
        if( !existeEP("a_APoU_LY_FREQ") )
        {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        errMsg = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            // As in executePrU, old values occupy 2 to 16 and new ones 17 to 31, and here all of
            // them are inputs only.
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()): null);
            stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()): null);
            stmt.setString(6, entidadeVelha.getFreq());
            stmt.setString(7, entidadeVelha.getDescricao());
            stmt.setBigDecimal(8, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()): null);
            stmt.setTimestamp(9, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()): null);
            stmt.setTimestamp(10, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()): null);
            stmt.setBigDecimal(11, entidadeVelha.getAulas_dadas());
            stmt.setString(12, entidadeVelha.getOn_line());
            stmt.setBigDecimal(13, entidadeVelha.getSubperiodo() != null ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(14, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()): null);
            stmt.setString(15, entidadeVelha.getSubdisciplina());
            stmt.setTimestamp(16, entidadeVelha.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()): null);
            stmt.setString(17, entidadeNova.getDisciplina());
            stmt.setString(18, entidadeNova.getTurma());
            stmt.setBigDecimal(19, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()): null);
            stmt.setBigDecimal(20, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()): null);
            stmt.setString(21, entidadeNova.getFreq());
            stmt.setString(22, entidadeNova.getDescricao());
            stmt.setBigDecimal(23, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()): null);
            stmt.setTimestamp(24, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()): null);
            stmt.setTimestamp(25, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()): null);
            stmt.setBigDecimal(26, entidadeNova.getAulas_dadas());
            stmt.setString(27, entidadeNova.getOn_line());
            stmt.setBigDecimal(28, entidadeNova.getSubperiodo() != null ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(29, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()): null);
            stmt.setString(30, entidadeNova.getSubdisciplina());
            stmt.setTimestamp(31, entidadeNova.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()): null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
            // No column parameter is registered for output, so only parameter 1 can be read after
            // this call.
            stmt.execute();
                        
			// errMsg
			errMsg = stmt.getString(1);
        
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        
        return errMsg;
    }
    
    /**
     * Binds the row being removed the same way executePrI does, for a_APrD_LY_FREQ, and registers
     * all sixteen parameters as OUT. Afterwards the entity holds the values the procedure
     * returned, not necessarily the ones passed in.
     */
    @Override
    protected String executePrD(Ly_freq entidade)
    {
        String errMsg = "";
        if( !existeEP("a_APrD_LY_FREQ") )
        {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        errMsg = "";

        // Parameter 1 is again the message slot, and 2 to 16 follow getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()): null);
            stmt.setString(6, entidade.getFreq());
            stmt.setString(7, entidade.getDescricao());
            stmt.setBigDecimal(8, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
            stmt.setTimestamp(9, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()): null);
            stmt.setTimestamp(10, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()): null);
            stmt.setBigDecimal(11, entidade.getAulas_dadas());
            stmt.setString(12, entidade.getOn_line());
            stmt.setBigDecimal(13, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(14, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()): null);
            stmt.setString(15, entidade.getSubdisciplina());
            stmt.setTimestamp(16, entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()): null);
            // Every column is registered for output so it can be read back after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			
            // After execution the entity takes the procedure's values; a null ano, periodo or ordem
            // output arrives as 0.
            stmt.execute();
                        
			// errMsg
			errMsg = stmt.getString(1);

        // SAIDA
			
			// disciplina
			entidade.setDisciplina(stmt.getString(2));
			
			// turma
			entidade.setTurma(stmt.getString(3));
			
			// ano
			entidade.setAno(stmt.getShort(4));
			
			// periodo
			entidade.setPeriodo(stmt.getByte(5));
			
			// freq
			entidade.setFreq(stmt.getString(6));
			
			// descricao
			entidade.setDescricao(stmt.getString(7));
			
			// ordem
			entidade.setOrdem(stmt.getShort(8));
			
			// dtini
			entidade.setDtini(stmt.getTimestamp(9));
			
			// dtfim
			entidade.setDtfim(stmt.getTimestamp(10));
			
			// aulas_dadas
			entidade.setAulas_dadas(stmt.getBigDecimal(11));
			
			// on_line
			entidade.setOn_line(stmt.getString(12));
			
			// subperiodo
			entidade.setSubperiodo(stmt.getObject(13) == null ? null : stmt.getByte(13));
			
			// num_func
			entidade.setNum_func(stmt.getObject(14) == null ? null : stmt.getLong(14));
			
			// subdisciplina
			entidade.setSubdisciplina(stmt.getString(15));
			
			// data_divulgacao_aol
			entidade.setData_divulgacao_aol(stmt.getTimestamp(16));
        
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        
        return errMsg;
    }
    
    /**
     * Matches executePoI, this time for a_APoD_LY_FREQ: sixteen inputs, only the message returned,
     * and the entity left untouched.
     */
    @Override
    protected String executePoD(Ly_freq entidade)
    {
        String errMsg = "";
        if( !existeEP("a_APoD_LY_FREQ") )
        {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        errMsg = "";

        // Same placeholder count and order as the other single-row calls: one message slot plus
        // fifteen columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()): null);
            stmt.setString(6, entidade.getFreq());
            stmt.setString(7, entidade.getDescricao());
            stmt.setBigDecimal(8, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
            stmt.setTimestamp(9, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()): null);
            stmt.setTimestamp(10, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()): null);
            stmt.setBigDecimal(11, entidade.getAulas_dadas());
            stmt.setString(12, entidade.getOn_line());
            stmt.setBigDecimal(13, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()): null);
            stmt.setBigDecimal(14, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()): null);
            stmt.setString(15, entidade.getSubdisciplina());
            stmt.setTimestamp(16, entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()): null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
            stmt.execute();
                        
			// errMsg
			errMsg = stmt.getString(1);
        
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException with its message only.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        
        // As in the other execute methods, null here means either that the procedure was not found
        // or that it left parameter 1 empty.
        return errMsg;
    }
}
