/*
 * Holds the table rules for LY_PERIODO_LETIVO rows, which are keyed by ano and periodo, and plugs
 * them into the generic ServicoDAO flow through overridden hooks. Column descriptors and a
 * key-to-text method support the validators. Each validator throws LyceumException with text from
 * getErrorMessage: validarCampos checks presence and lengths, validarPrimaryKey checks key
 * existence, and validarForeignKey checks the optional next-period pair. validarReferencias runs
 * 64 existence queries that block a removal while other tables point at the row. The execute hooks
 * call the a_APr/a_APo stored procedures when the repository reports them and pass the 29 columns
 * by position; only the three pre hooks copy returned values back.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import techne.TechneApplicationException;
import java.sql.Date;

/*
 * Reference checks that block removal of an academic period when other
 * tables still point to it.
 */
/**
 * Abstract binding of ServicoDAO to Ly_periodo_letivo that supplies only the table name and its
 * column definitions; subclasses carry the rest.
 *
 * Abstract base of the DAO service for Ly_periodo_letivo. Its one member turns the message keys of
 * that table's registration rules into user text. Subclasses inherit it and may override it, since
 * it is neither final nor static.
 *
 * Base validation for Ly_periodo_letivo. It covers required fields, column lengths, primary-key
 * existence, the outgoing next-period reference, and the tables that may block a removal.
 *
 * Base service for Ly_periodo_letivo with one referential check per dependent table. Every check
 * acts only on removal, takes the key from the old entity, and throws LyceumException when a
 * referencing row exists. The throw ends the method, so a blocked delete reports only the table
 * found in that call.
 *
 * Validations that refuse the removal of an academic period while other
 * tables still reference it.
 *
 * Reference checks and the insert stored-procedure hooks for Ly_periodo_letivo, built on the
 * generic ServicoDAO flow.
 *
 * This is the base DAO for Ly_periodo_letivo, and its update goes through the
 * a_APrU_LY_PERIODO_LETIVO stored procedure.
 *
 * Binds Ly_periodo_letivo fields by index to the procedures a_APoU_, a_APrD_ and
 * a_APoD_LY_PERIODO_LETIVO. Each placeholder position must match the procedure's parameter order
 * exactly.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo> {

    /**
     * Gives the upper-case table name this DAO works on. The self-reference queries further down
     * spell the same LY_PERIODO_LETIVO name directly in their SQL rather than calling this method,
     * so a rename has to touch both places.
     */
    public String getTabela() 
    {
       return "LY_PERIODO_LETIVO"; 
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The 29 entries follow the same order as stored-procedure
     * parameters 2 to 30 in the execute hooks, from ANO through DATA_FIM_DOCENTE. A column added
     * here therefore usually needs a matching slot, setter and read-back in every procedure call
     * below. Because the list is rebuilt on each call, a caller that edits the result does not
     * affect later calls.
     */
    public List<DataMap> getDefinicaoColunas() 
    {
        List<DataMap> listaColunas = new ArrayList();

        // ANO comes first with size 4, the same limit that validarTamanhoCampos applies to the
        // text of getAno(). So 2024 fits, while 10000 gives the five-character text "10000" and is
        // refused.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // PERIODO pairs with ANO as the key that every reference check binds. Its size of 2
        // matches the two-character limit on the text of getPeriodo(), so 1 and 12 pass and 100
        // does not.
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        // PER_ANO and PER_PERIODO name another period of this same table.
        // validarForeignKeyFkLyPerioProxPeriLyPerio checks that the named row exists on insert and
        // update, and validarReferenceFkLyPerioProxPeriLyPerio looks for rows that name the
        // current period when it is removed.
        DataMap per_ano = new DataMap();
        per_ano.put("nomeColuna", "PER_ANO");
        per_ano.put("tipoColuna", "T_ANO");
        per_ano.put("tamanhoColuna", 4);
        listaColunas.add(per_ano);

        DataMap per_periodo = new DataMap();
        per_periodo.put("nomeColuna", "PER_PERIODO");
        per_periodo.put("tipoColuna", "T_SEMESTRE2");
        per_periodo.put("tamanhoColuna", 2);
        listaColunas.add(per_periodo);

        // Date columns are listed with type T_DATA and size 23. validarTamanhoCampos tests no date
        // field, so no date length is enforced anywhere in this class.
        DataMap dt_inicio = new DataMap();
        dt_inicio.put("nomeColuna", "DT_INICIO");
        dt_inicio.put("tipoColuna", "T_DATA");
        dt_inicio.put("tamanhoColuna", 23);
        listaColunas.add(dt_inicio);

        DataMap dt_fim = new DataMap();
        dt_fim.put("nomeColuna", "DT_FIM");
        dt_fim.put("tipoColuna", "T_DATA");
        dt_fim.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim);

        // ID_REDUZIDA, with size 6, is the only column whose length check uses a limit of 6
        // characters.
        DataMap id_reduzida = new DataMap();
        id_reduzida.put("nomeColuna", "ID_REDUZIDA");
        id_reduzida.put("tipoColuna", "T_MNEMONICO6");
        id_reduzida.put("tamanhoColuna", 6);
        listaColunas.add(id_reduzida);

        // DESCRICAO is the widest text column. validarTamanhoCampos refuses a description longer
        // than 100 characters and accepts exactly 100.
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        // The T_SIMNAO flags are one-character columns. The length check only refuses a value
        // longer than one character; nothing in this class restricts which character is stored.
        DataMap trancamento_cob = new DataMap();
        trancamento_cob.put("nomeColuna", "TRANCAMENTO_COB");
        trancamento_cob.put("tipoColuna", "T_SIMNAO");
        trancamento_cob.put("tamanhoColuna", 1);
        listaColunas.add(trancamento_cob);

        DataMap tranc_cob_integral = new DataMap();
        tranc_cob_integral.put("nomeColuna", "TRANC_COB_INTEGRAL");
        tranc_cob_integral.put("tipoColuna", "T_SIMNAO");
        tranc_cob_integral.put("tamanhoColuna", 1);
        listaColunas.add(tranc_cob_integral);

        // DATA_LIMITE_TRANC sits between the two trancamento flags. Procedure slots 11, 12 and 13
        // repeat that same order: integral flag, limit date, proportional flag.
        DataMap data_limite_tranc = new DataMap();
        data_limite_tranc.put("nomeColuna", "DATA_LIMITE_TRANC");
        data_limite_tranc.put("tipoColuna", "T_DATA");
        data_limite_tranc.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_tranc);

        DataMap tranc_cob_proporci = new DataMap();
        tranc_cob_proporci.put("nomeColuna", "TRANC_COB_PROPORCI");
        tranc_cob_proporci.put("tipoColuna", "T_SIMNAO");
        tranc_cob_proporci.put("tamanhoColuna", 1);
        listaColunas.add(tranc_cob_proporci);

        // T_NUMERO_PEQUENO columns allow three characters of the number's text. A limit day of 365
        // passes, 1000 is refused, and a negative such as -99 passes because the minus sign counts
        // as one of the three characters.
        DataMap dia_limite_tranc = new DataMap();
        dia_limite_tranc.put("nomeColuna", "DIA_LIMITE_TRANC");
        dia_limite_tranc.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_tranc.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_tranc);

        // The cancelamento group repeats the trancamento pattern (flag, integral flag, limit date,
        // proportional flag, limit day) and fills procedure slots 15 to 19.
        DataMap cancelamento_cob = new DataMap();
        cancelamento_cob.put("nomeColuna", "CANCELAMENTO_COB");
        cancelamento_cob.put("tipoColuna", "T_SIMNAO");
        cancelamento_cob.put("tamanhoColuna", 1);
        listaColunas.add(cancelamento_cob);

        DataMap canc_cob_integral = new DataMap();
        canc_cob_integral.put("nomeColuna", "CANC_COB_INTEGRAL");
        canc_cob_integral.put("tipoColuna", "T_SIMNAO");
        canc_cob_integral.put("tamanhoColuna", 1);
        listaColunas.add(canc_cob_integral);

        DataMap data_limite_canc = new DataMap();
        data_limite_canc.put("nomeColuna", "DATA_LIMITE_CANC");
        data_limite_canc.put("tipoColuna", "T_DATA");
        data_limite_canc.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_canc);

        DataMap canc_cob_proporci = new DataMap();
        canc_cob_proporci.put("nomeColuna", "CANC_COB_PROPORCI");
        canc_cob_proporci.put("tipoColuna", "T_SIMNAO");
        canc_cob_proporci.put("tamanhoColuna", 1);
        listaColunas.add(canc_cob_proporci);

        DataMap dia_limite_canc = new DataMap();
        dia_limite_canc.put("nomeColuna", "DIA_LIMITE_CANC");
        dia_limite_canc.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_canc.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_canc);

        // The dispensa group is the third set in that same pattern and fills procedure slots 20 to
        // 24.
        DataMap dispensa_cob = new DataMap();
        dispensa_cob.put("nomeColuna", "DISPENSA_COB");
        dispensa_cob.put("tipoColuna", "T_SIMNAO");
        dispensa_cob.put("tamanhoColuna", 1);
        listaColunas.add(dispensa_cob);

        DataMap disp_cob_integral = new DataMap();
        disp_cob_integral.put("nomeColuna", "DISP_COB_INTEGRAL");
        disp_cob_integral.put("tipoColuna", "T_SIMNAO");
        disp_cob_integral.put("tamanhoColuna", 1);
        listaColunas.add(disp_cob_integral);

        DataMap data_limite_disp = new DataMap();
        data_limite_disp.put("nomeColuna", "DATA_LIMITE_DISP");
        data_limite_disp.put("tipoColuna", "T_DATA");
        data_limite_disp.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_disp);

        DataMap disp_cob_proporci = new DataMap();
        disp_cob_proporci.put("nomeColuna", "DISP_COB_PROPORCI");
        disp_cob_proporci.put("tipoColuna", "T_SIMNAO");
        disp_cob_proporci.put("tamanhoColuna", 1);
        listaColunas.add(disp_cob_proporci);

        DataMap dia_limite_disp = new DataMap();
        dia_limite_disp.put("nomeColuna", "DIA_LIMITE_DISP");
        dia_limite_disp.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_disp.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_disp);

        // The two class dates go to slots 25 and 26 and, like every date here, are not
        // length-checked.
        DataMap dt_inicio_aula = new DataMap();
        dt_inicio_aula.put("nomeColuna", "DT_INICIO_AULA");
        dt_inicio_aula.put("tipoColuna", "T_DATA");
        dt_inicio_aula.put("tamanhoColuna", 23);
        listaColunas.add(dt_inicio_aula);

        DataMap dt_fim_aula = new DataMap();
        dt_fim_aula.put("nomeColuna", "DT_FIM_AULA");
        dt_fim_aula.put("tipoColuna", "T_DATA");
        dt_fim_aula.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim_aula);

        // ACERTO_CREDITO is another one-character flag. It is registered as CHAR in slot 27 of the
        // procedures.
        DataMap acerto_credito = new DataMap();
        acerto_credito.put("nomeColuna", "ACERTO_CREDITO");
        acerto_credito.put("tipoColuna", "T_SIMNAO");
        acerto_credito.put("tamanhoColuna", 1);
        listaColunas.add(acerto_credito);

        DataMap dias_letivos = new DataMap();
        // The name is spelled in lower case here, while every other entry in the list is upper
        // case.
        dias_letivos.put("nomeColuna", "dias_letivos");
        dias_letivos.put("tipoColuna", "T_NUMERO_PEQUENO");
        dias_letivos.put("tamanhoColuna", 3);
        listaColunas.add(dias_letivos);
 
        DataMap data_inicio_docente = new DataMap();
        data_inicio_docente.put("nomeColuna", "DATA_INICIO_DOCENTE");
        // The two docente dates carry the type text "datetime" instead of a T_ domain name like
        // the other dates. They fill the last two slots, 29 and 30.
        data_inicio_docente.put("tipoColuna", "datetime");
        data_inicio_docente.put("tamanhoColuna", 23);
        listaColunas.add(data_inicio_docente);
        
        DataMap data_fim_docente = new DataMap();
        data_fim_docente.put("nomeColuna", "DATA_FIM_DOCENTE");
        data_fim_docente.put("tipoColuna", "datetime");
        data_fim_docente.put("tamanhoColuna", 23);
        listaColunas.add(data_fim_docente);

       return listaColunas;
    }
	// Maps a message key for the Ly_periodo_letivo registration rules to its text,
	// preferring the lookup in MensagemLyceum.
	public String getErrorMessage(String chave)
	{
		// Message key lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado"))
		{
			// Each block works the same way. MensagemLyceum.get is asked for the key, and a result
			// equal to the key itself is treated as having no text, so the fixed Portuguese string
			// is returned instead. For example, if the lookup returns a localized sentence, that
			// sentence is returned; if it hands back the key unchanged, "Campo ano não informado."
			// is used. On the localized path the lookup runs twice, once for the comparison and
			// once for the return.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				// Fallback for validarNull when Validacoes.ehNullOuVazio reports ano as missing.
				return "Campo ano não informado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.ano.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			// Reached when validarTamanhoCampos finds that the text of ano is longer than 4
			// characters.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo ano não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.campo.periodo.nao.informado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.campo.periodo.nao.informado"))
		{
			// validarNull raises this periodo text only when ano was present, because ano is
			// tested first.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo periodo não informado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			// Used when the text of periodo exceeds 2 characters, for example periodo 100.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo periodo não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_ano.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_ano.nao.permitido"))
		{
			// PER_ANO is optional, so it has a length text here but no missing-field text.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo per_ano não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_periodo.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_periodo.nao.permitido"))
		{
			// The same rule applied to PER_PERIODO, with its limit of 2 characters.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo per_periodo não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.id_reduzida.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.id_reduzida.nao.permitido"))
		{
			// Used for an ID_REDUZIDA longer than 6 characters.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo id_reduzida não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			// Used for a DESCRICAO longer than 100 characters.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo descricao não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.trancamento_cob.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.trancamento_cob.nao.permitido"))
		{
			// Each one-character flag has its own length text. A message therefore names the first
			// oversized flag in validarTamanhoCampos order, and any later oversized flags go
			// unreported.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo trancamento_cob não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tranc_cob_integral não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tranc_cob_proporci não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido"))
		{
			// Used when the text of dia_limite_tranc is longer than 3 characters, for example
			// 1000.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dia_limite_tranc não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.cancelamento_cob.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.cancelamento_cob.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo cancelamento_cob não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_integral.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_integral.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo canc_cob_integral não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo canc_cob_proporci não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_canc.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_canc.nao.permitido"))
		{
			// Used when the text of dia_limite_canc exceeds 3 characters.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dia_limite_canc não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dispensa_cob.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dispensa_cob.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dispensa_cob não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_integral.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_integral.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo disp_cob_integral não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo disp_cob_proporci não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_disp.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_disp.nao.permitido"))
		{
			// Used when the text of dia_limite_disp exceeds 3 characters.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dia_limite_disp não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.acerto_credito.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.acerto_credito.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo acerto_credito não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido"))
		{
			// dias_letivos shares the three-character limit of the limit-day columns, so 200
			// passes and 1000 does not.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo dias_letivos não permitido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado"))
		{
			// validarPrimaryKey uses this text in two cases: a removal whose old key is null or
			// absent from the repository, and an update whose new key is not found.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "PeriodoLetivo não cadastrado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.periodoletivo.ja.cadastrado
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.periodoletivo.ja.cadastrado"))
		{
			// validarPrimaryKey uses this text on insertion when the new key already exists.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "PeriodoLetivo já cadastrado.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo"))
		{
			// The insercao text is matched when validarForeignKeyFkLyPerioProxPeriLyPerio builds
			// its key for an insertion and the named next period has no row. The match is on the
			// full key string.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo"))
		{
			// The alteracao counterpart, used for an update that points PER_ANO and PER_PERIODO at
			// a period with no row.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca"))
		{
			// Removal text for validarReferenceFkAjusteCobPerLet, raised when LY_AJUSTE_COBRANCA
			// still holds the period's ano and periodo.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AjusteCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ajustecobranca"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AjusteCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino"))
		{
			// Removal text for validarReferenceFkAlunoUnidEnsPerLet and LY_ALUNO_UNIDADE_ENSINO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoUnidadeEnsino.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoUnidadeEnsino.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concursodocente
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concursodocente"))
		{
			// Removal text for validarReferenceFkConcuDocPeriodo, whose query compares the period
			// against LY_CONCURSO_DOCENTE.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ConcursoDocente.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concursodocente
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concursodocente"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ConcursoDocente.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.configmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.configmatricula"))
		{
			// Removal text for validarReferenceFkConfigMatrPeriodo and LY_CONFIG_MATRICULA.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ConfigMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.configmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.configmatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ConfigMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse"))
		{
			// Removal text for validarReferenceFkConsClassePerLet and LY_CONSELHO_CLASSE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ConselhoClasse.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.conselhoclasse"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ConselhoClasse.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg"))
		{
			// Removal text for validarReferenceFkDocDispImgPer and LY_DOCENTE_DISPON_IMG.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DocenteDisponImg.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponimg"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DocenteDisponImg.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam"))
		{
			// Removal text for validarReferenceFkDocDispParPer and LY_DOCENTE_DISPON_PARAM.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DocenteDisponParam.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docentedisponparam"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DocenteDisponParam.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.eventogeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.eventogeral"))
		{
			// Removal text for validarReferenceFkEventoGeralPerletivo and LY_EVENTO_GERAL.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a EventoGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.eventogeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.eventogeral"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a EventoGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo"))
		{
			// Removal text for validarReferenceFkLyAlunoCurproxLyPer and LY_ALUNO_CURSO_PROXIMO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoCursoProximo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoCursoProximo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom"))
		{
			// Removal text for validarReferenceFkLyAlunoSemValidaAutomLyPeriodoLetivo and
			// LY_ALUNO_SEM_VALIDA_AUTOM.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoSemValidaAutom.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoSemValidaAutom.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunoserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.alunoserie"))
		{
			// Removal text for validarReferenceFkLyAluSerPerLyPerio and LY_ALUNO_SERIE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AlunoSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunoserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.alunoserie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AlunoSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito"))
		{
			// Removal text for validarReferenceFkLyAprovCredLyPerLet and
			// LY_APROVEITAMENTO_CREDITO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AproveitamentoCredito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AproveitamentoCredito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca"))
		{
			// Removal text for validarReferenceFkLyAssGrpCobLyPerLet and LY_ASSOC_GRUPO_COBRANCA.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AssocGrupoCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AssocGrupoCobranca.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares"))
		{
			// Removal text for validarReferenceFkLyAtiviAtivicompLyPerio and
			// LY_ATIVIDADES_COMPLEMENTARES.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a AtividadesComplementares.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a AtividadesComplementares.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto"))
		{
			// Removal text for validarReferenceFkLyCentrPerLetivLyPerio and LY_CENTRO_DE_CUSTO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a CentroDeCusto.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.centrodecusto"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a CentroDeCusto.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.concurso"))
		{
			// Removal text for validarReferenceFkLyConcuPerLetivLyPerio. The query matches
			// LY_CONCURSO on ANO and SEMESTRE; it is a different table from the concursodocente
			// one above.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Concurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.concurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Concurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno"))
		{
			// Removal text for validarReferenceFkLyContrAlunoPerLetiv and LY_CONTRATO_ALUNO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ContratoAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoaluno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ContratoAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido"))
		{
			// Removal text for validarReferenceFkLyContAluRemPerLetiv and LY_CONTRATO_REMOVIDO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ContratoRemovido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contratoremovido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ContratoRemovido.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov"))
		{
			// Removal text for validarReferenceFkLyContAlImgRemPerLet and LY_CONTR_ALU_IMG_REMOV.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ContrAluImgRemov.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.contraluimgremov"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ContrAluImgRemov.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.curriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.curriculo"))
		{
			// Removal text for validarReferenceFkLyCurriPerLetivLyPerio. The query only matches
			// curricula whose starting ANO_INI and SEM_INI equal the period.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Curriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.curriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.curriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Curriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular"))
		{
			// Removal text for validarReferenceFkLyDadosPerLetivLyPerio, which compares the period
			// against LY_DADOS_VESTIBULAR.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DadosVestibular.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.dadosvestibular"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DadosVestibular.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo"))
		{
			// Removal text for validarReferenceFkLyDescCurrPerLet and LY_DESCONTO_CURRICULO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DescontoCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.descontocurriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DescontoCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas"))
		{
			// Removal text for validarReferenceFkLyDiscipDispLyPer and LY_DISCIPLINAS_DISPENSADAS.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DisciplinasDispensadas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DisciplinasDispensadas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor"))
		{
			// Removal text for validarReferenceFkLyDiscAtivComplCargaHorLyPer, which compares the
			// period against a SEMESTRE column.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DiscAtivComplCargaHor.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DiscAtivComplCargaHor.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios"))
		{
			// Removal text for validarReferenceFkLyDocenPeriodoPerio and
			// LY_DOCENTE_ATIVIDADES_HORARIOS.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a DocenteAtividadesHorarios.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a DocenteAtividadesHorarios.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno"))
		{
			// Removal text for validarReferenceFkLyFidelidadeAlunoLetiv and LY_FIDELIDADE_ALUNO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a FidelidadeAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a FidelidadeAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral"))
		{
			// Removal text for validarReferenceFkLyFidelParamGeralLetiv, which matches only the
			// starting ANO_INICIAL and PERIODO_INICIAL.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a FidelidadeParamGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a FidelidadeParamGeral.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.formandos
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.formandos"))
		{
			// Removal text for validarReferenceFkLyFormandosLyPerio, which matches LY_FORMANDOS on
			// ANO_MATR and SEM_MATR.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Formandos.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.formandos
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.formandos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Formandos.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper"))
		{
			// Removal text for validarReferenceFkLyGradeAnoPerLyPerio and LY_GRA_ELET_ANO_PER.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a GraEletAnoPer.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a GraEletAnoPer.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gradeserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gradeserie"))
		{
			// Removal text for validarReferenceFkLyGradePerLetivLyPerio and
			// LY_GRADE_SERIE.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a GradeSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gradeserie
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gradeserie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a GradeSerie.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo"))
		{
			// Removal text for validarReferenceFkLyGrupoPeriodoGLyPerio and LY_GRUPO_SERV_PERIODO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a GrupoServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a GrupoServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.histmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.histmatricula"))
		{
			// Removal text for validarReferenceFkLyHistmPerLetivLyPerio and
			// LY_HISTMATRICULA.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Histmatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.histmatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.histmatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Histmatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao"))
		{
			// Removal text for validarReferenceFkLyHoraMedLyPerLetivo and LY_JUR_HORA_MEDIACAO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a JurHoraMediacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a JurHoraMediacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.indicealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.indicealuno"))
		{
			// Removal text for validarReferenceFkLyIndAluLyPer and LY_INDICE_ALUNO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a IndiceAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.indicealuno
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.indicealuno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a IndiceAluno.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.intercambio
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.intercambio"))
		{
			// Removal text for validarReferenceFkLyInterPerLetILyPerio and LY_INTERCAMBIO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Intercambio.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.intercambio
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.intercambio"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Intercambio.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurequipe
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurequipe"))
		{
			// Removal text for validarReferenceFkLyJurEqPerLetivo and LY_JUR_EQUIPE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a JurEquipe.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurequipe
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurequipe"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a JurEquipe.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo"))
		{
			// Removal text for validarReferenceFkLyJurPerLetivLyPerio and LY_JUR_PERIODO_LETIVO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a JurPeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a JurPeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.lancdebito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.lancdebito"))
		{
			// Removal text for validarReferenceFkLyLancPerRefDLyPerio, which matches the reference
			// period ANO_REF and PERIODO_REF of LY_LANC_DEBITO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a LancDebito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.lancdebito
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.lancdebito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a LancDebito.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu"))
		{
			// Removal text for validarReferenceFkLyMatriPerLetivLyPerio and LY_MATRICULA_DOCALU.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a MatriculaDocalu.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.matriculadocalu"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a MatriculaDocalu.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo"))
		{
			// Removal text for validarReferenceFkLyOfDiscGrpLyPerio and LY_OFERTA_DISC_GRUPO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OfertaDiscGrupo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OfertaDiscGrupo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo"))
		{
			// Removal text for validarReferenceFkLyOpcoesAcordoLyPerio and LY_OPCOES_ACORDO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OpcoesAcordo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesacordo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OpcoesAcordo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoes
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoes"))
		{
			// Removal text for validarReferenceFkLyOpcoePerLetivLyPerio and LY_OPCOES. Because the
			// comparison is an exact equals, this key does not collide with the opcoesacordo,
			// opcoesfinan or opcoesparcelacobr keys that share its prefix.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Opcoes.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoes
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoes"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Opcoes.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan"))
		{
			// Removal text for validarReferenceFkLyOpcoePerLetFLyPerio and LY_OPCOES_FINAN.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OpcoesFinan.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesfinan"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OpcoesFinan.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc"))
		{
			// Removal text for validarReferenceFkLyOrcamenLancLyPeriod, which matches
			// LY_ORCAMENTO_LANC on ANO_PER and SEM_PER.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OrcamentoLanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.orcamentolanc"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OrcamentoLanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre"))
		{
			// Removal text for validarReferenceFkLyPalmPeriodoPLyPerio and LY_PALM_SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PalmSemestre.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.palmsemestre"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PalmSemestre.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr"))
		{
			// Removal text for validarReferenceFkLyParcCobLyPerio and LY_OPCOES_PARCELA_COBR.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OpcoesParcelaCobr.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OpcoesParcelaCobr.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo"))
		{
			// Removal text for validarReferenceFkLyPerioProxPeriLyPerio, raised when another
			// LY_PERIODO_LETIVO row names this period in PER_ANO and PER_PERIODO. It is distinct
			// from the insercao and alteracao "nao.existe" texts used by the forward check.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PeriodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodounidade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodounidade"))
		{
			// Removal text for validarReferenceFkLyPerUnidLyPerLetivo and LY_PERIODO_UNIDADE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PeriodoUnidade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodounidade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.periodounidade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PeriodoUnidade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planoestudo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planoestudo"))
		{
			// Removal text for validarReferenceFkLyPlanoEstudoLyPeriodoLetivo and LY_PLANO_ESTUDO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PlanoEstudo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planoestudo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planoestudo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PlanoEstudo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo"))
		{
			// Removal text for validarReferenceFkLyPlanoPeriodoPLyPerio and LY_PLANO_PGTO_PERIODO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PlanoPgtoPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.planopgtoperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PlanoPgtoPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematgrade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematgrade"))
		{
			// Removal text for validarReferenceFkLyPremaPerletPrLyPerio and LY_PREMATGRADE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Prematgrade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematgrade
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematgrade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Prematgrade.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.prematricula"))
		{
			// Removal text for validarReferenceFkLyPreMPerLetivLyPerio and
			// LY_PRE_MATRICULA.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a PreMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.prematricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a PreMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula"))
		{
			// Removal text for validarReferenceFkLyServMatPerletLyPerio and LY_SERVICO_MATRICULA.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ServicoMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.servicomatricula"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ServicoMatricula.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.termofinanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.termofinanc"))
		{
			// Removal text for validarReferenceFkLyTermoFinancPerLetiv and LY_TERMO_FINANC.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a TermoFinanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.termofinanc
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.termofinanc"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a TermoFinanc.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.trancamento
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.trancamento"))
		{
			// Removal text for validarReferenceFkLyTrancTrancamenLyPerio, which matches
			// LY_TRANCAMENTO on ANO_TRANC and SEM_TRANC.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Trancamento.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.trancamento
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.trancamento"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Trancamento.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.turma
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.turma"))
		{
			// Removal text for validarReferenceFkLyTurmaPerLetivLyPerio and LY_TURMA.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a Turma.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.turma
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.turma"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a Turma.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo"))
		{
			// Removal text for validarReferenceFkLyValorPeriodoSLyPerio and LY_VALOR_SERV_PERIODO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ValorServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.valorservperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ValorServPeriodo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso"))
		{
			// Removal text for validarReferenceFkLyValMatCurLyPerLet and LY_VALID_MATR_CURSO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ValidMatrCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.validmatrcurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ValidMatrCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso"))
		{
			// Removal text for validarReferenceFkOfertacursoPeriodoletivo, which matches the
			// intake period ANO_INGRESSO and PER_INGRESSO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a OfertaCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.ofertacurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a OfertaCurso.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional"))
		{
			// Removal text for validarReferenceFkProvaInstPerLyPerio and
			// LY_PROVA_INSTITUCIONAL.SEMESTRE.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a ProvaInstitucional.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.provainstitucional"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a ProvaInstitucional.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao"))
		{
			// Removal text for validarReferenceFkRelatAvalPerLet and LY_RELATORIO_AVALIACAO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a RelatorioAvaliacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.relatorioavaliacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a RelatorioAvaliacao.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo"))
		{
			// Removal text for validarReferenceFkRespCurriculoPerLetivo and LY_RESP_CURRICULO.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a RespCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.respcurriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a RespCurriculo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas"))
		{
			// Removal text for validarReferenceFkUnidEnsNotaPerLet and LY_UNIDADE_ENSINO_NOTAS.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a UnidadeEnsinoNotas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.unidadeensinonotas"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a UnidadeEnsinoNotas.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo"))
		{
			// Removal text for validarReferenceFkLySubperiodoLetivo, the last check that
			// validarReferencias runs.
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe PeriodoLetivo associado a SubperiodoLetivo.";
			}
		}
		// Message key lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo
		if (chave.equals("lyceum.ly_periodo_letivo.cadastro.alteracao.nao.permitida.existe.periodoletivo.associado.a.subperiodoletivo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave))) 
			{		
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe PeriodoLetivo associado a SubperiodoLetivo.";
			}
		}

		// Reached when no block matched. The key itself is returned, so an unknown key appears
		// verbatim as the LyceumException text. A null chave never gets here, because the first
		// chave.equals call throws NullPointerException.
		return chave;
	}

	/**
	 * Requires the two key columns, ano and periodo; Validacoes.ehNullOuVazio decides what counts
	 * as empty. The first missing field throws, so when both are absent only the ano message is
	 * reported. validarCampos passes validaIdentity as false for insertion and true otherwise, but
	 * the checks below are the same either way.
	 */
	protected void validarNull(Ly_periodo_letivo entidade, boolean validaIdentity) {
		// ano is tested before periodo, and this order fixes which message a caller sees when both
		// fields are missing.
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.campo.periodo.nao.informado"));
		}
	}

	/**
	 * Measures each present field against its column size and throws at the first one that is too
	 * long. Numbers are measured by the length of their toString text, so signs count: periodo -5
	 * gives "-5", which is 2 characters and passes, while ano 12345 gives 5 characters and fails.
	 * Null fields are skipped, and date fields are not measured at all.
	 */
	protected void validarTamanhoCampos(Ly_periodo_letivo entidade) {
		// The null guard runs before toString, so an absent ano causes no exception here;
		// validarNull is what reports a missing ano.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// periodo limit of 2: 12 passes and 100 is refused.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// The optional next-period year follows the same 4-character rule as ano.
		if (entidade.getPer_ano() != null && entidade.getPer_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_ano.nao.permitido"));
		}
		if (entidade.getPer_periodo() != null && entidade.getPer_periodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_periodo.nao.permitido"));
		}
		// String columns use length() directly, so trailing spaces count toward the limit; "ABCDEF
		// " has 7 characters and is refused.
		if (entidade.getId_reduzida() != null && entidade.getId_reduzida().length() > 6) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.id_reduzida.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		// A flag holding more than one character, such as "SN", is refused; an empty string passes
		// because its length is 0.
		if (entidade.getTrancamento_cob() != null && entidade.getTrancamento_cob().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.trancamento_cob.nao.permitido"));
		}
		if (entidade.getTranc_cob_integral() != null && entidade.getTranc_cob_integral().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido"));
		}
		if (entidade.getTranc_cob_proporci() != null && entidade.getTranc_cob_proporci().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido"));
		}
		// For limit days the number's text may have at most 3 characters: 31 and 365 pass, and
		// 1000 throws.
		if (entidade.getDia_limite_tranc() != null && entidade.getDia_limite_tranc().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido"));
		}
		if (entidade.getCancelamento_cob() != null && entidade.getCancelamento_cob().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.cancelamento_cob.nao.permitido"));
		}
		if (entidade.getCanc_cob_integral() != null && entidade.getCanc_cob_integral().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_integral.nao.permitido"));
		}
		if (entidade.getCanc_cob_proporci() != null && entidade.getCanc_cob_proporci().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido"));
		}
		if (entidade.getDia_limite_canc() != null && entidade.getDia_limite_canc().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_canc.nao.permitido"));
		}
		if (entidade.getDispensa_cob() != null && entidade.getDispensa_cob().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dispensa_cob.nao.permitido"));
		}
		if (entidade.getDisp_cob_integral() != null && entidade.getDisp_cob_integral().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_integral.nao.permitido"));
		}
		if (entidade.getDisp_cob_proporci() != null && entidade.getDisp_cob_proporci().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido"));
		}
		if (entidade.getDia_limite_disp() != null && entidade.getDia_limite_disp().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_disp.nao.permitido"));
		}
		if (entidade.getAcerto_credito() != null && entidade.getAcerto_credito().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.acerto_credito.nao.permitido"));
		}
		// dias_letivos is the last field checked, so its message appears only when every earlier
		// field fits.
		if (entidade.getDias_letivos() != null && entidade.getDias_letivos().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to validate from the operation. Insertion checks only the new row,
	 * removal only the old row, and alteration checks both, new before old, so a bad new value is
	 * reported before a bad old one. Any other OperacaoDAO value performs no checks.
	 */
	@Override
	protected void validarCampos(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old entity is the row being deleted, so its key fields must still be
			// present and the right size.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// On update the old row is checked as well, so a stored row whose values break these
			// rules also blocks the update.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence against the repository. Removal requires the old key to be non-null and
	 * present. Alteration refuses a non-null new key that is not found. Insertion refuses a
	 * non-null new key that already exists. A null key on insertion or alteration skips the lookup
	 * and passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The || short-circuits, so a null old key throws at once without calling existePK.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_periodo_letivo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Only the new key is looked up on update. For example, changing 2024/1 to 2024/3 is
			// refused when 2024/3 has no row.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_periodo_letivo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// A duplicate key on insert, such as 2024/1 already on file, raises the "ja
			// cadastrado" text.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_periodo_letivo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.periodoletivo.ja.cadastrado"));
			}
		}
	}

	/**
	 * Verifies the outgoing next-period link: on insert or update, the non-null PER_ANO and
	 * PER_PERIODO of the new row must name an existing LY_PERIODO_LETIVO row by ANO and PERIODO.
	 * Removal performs no check here; the reverse case is covered by
	 * validarReferenceFkLyPerioProxPeriLyPerio.
	 */
	protected void validarForeignKeyFkLyPerioProxPeriLyPerio(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The link is checked only when both parts are present. A row with only PER_ANO set,
			// or with neither set, passes without a query.
			if (!((entidadeNova.getPer_ano() == null || entidadeNova.getPer_periodo() == null))) {
				// unchanged reference on update needs no new check
				if (operacao == OperacaoDAO.ALTERACAO) {
					// Both new parts are non-null here because of the test above, so equals is
					// safe on them. If either old part is null, equals returns false and the full
					// check runs.
					if (entidadeNova.getPer_ano().equals(entidadeVelha.getPer_ano())
							&& entidadeNova.getPer_periodo().equals(entidadeVelha.getPer_periodo())) {
						// An update that leaves the link unchanged skips the query, so a row whose
						// target was removed earlier can still be updated.
						return;
					}
				}
				// SELECT DISTINCT 1 yields at most one row, and only its presence matters.
				// Example: the new row 2024/1 with PER_ANO 2024 and PER_PERIODO 2 passes only if a
				// row with ANO 2024 and PERIODO 2 exists.
				final String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :per_ano  AND  LY_PERIODO_LETIVO.PERIODO = :per_periodo ";
				// The map keys per_ano and per_periodo must match the named placeholders :per_ano
				// and :per_periodo in the query text.
				Map<String, Object> params = new HashMap<>();
				params.put("per_ano", entidadeNova.getPer_ano());
				params.put("per_periodo", entidadeNova.getPer_periodo());
				boolean permitido = getRepositorio().existeRegistroSql(query.toString(), params);
				// permitido is true when a target row was found; false means the link points
				// nowhere and the operation is refused.
				if (!permitido) {
					// The middle of the key comes from operacao.toString().toLowerCase().
					// getErrorMessage has texts under "insercao" and "alteracao" in that position;
					// any other result comes back as the raw key.
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
							.append(operacao.toString().toLowerCase())
							.append(".nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo").toString()));
				}
			}
		}
	}

	/**
	 * Only one outgoing reference exists for this table, so the override delegates directly to the
	 * next-period check.
	 */
	@Override
	protected void validarForeignKey(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPerioProxPeriLyPerio(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Removal guard for LY_AJUSTE_COBRANCA, matched on ANO and PERIODO using the key of the old
	 * entity, which is the row being deleted. Example: deleting 2024/1 is refused while any
	 * LY_AJUSTE_COBRANCA row has ANO 2024 and PERIODO 1.
	 */
	protected void validarReferenceFkAjusteCobPerLet(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		// Insertion and update return without a query, so this check costs nothing outside
		// removal.
		if (operacao == OperacaoDAO.REMOCAO) {
			// DISTINCT 1 keeps the result to at most one row; existeRegistroSql's boolean is the
			// only thing used.
			final String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE  LY_AJUSTE_COBRANCA.ANO = :ano  AND  LY_AJUSTE_COBRANCA.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			// The map keys ano and periodo match the :ano and :periodo placeholders by name, so
			// the order of the put calls does not matter.
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				// For a removal the key reads lyceum.ly_periodo_letivo.cadastro, then the
				// lower-cased operation name, then
				// .nao.permitida.existe.periodoletivo.associado.a.ajustecobranca, and
				// getErrorMessage turns it into text.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.ajustecobranca").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_ALUNO_UNIDADE_ENSINO. The WHERE clause lists PERIODO before ANO, which
	 * makes no difference because both placeholders are named.
	 */
	protected void validarReferenceFkAlunoUnidEnsPerLet(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_UNIDADE_ENSINO WHERE  LY_ALUNO_UNIDADE_ENSINO.PERIODO = :periodo  AND  LY_ALUNO_UNIDADE_ENSINO.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino").toString()));
			}
		}
	}

	/**
	 * LY_CONCURSO_DOCENTE stores the period in SEMESTRE, so the old entity's periodo is compared
	 * with that column while ano is compared with ANO.
	 */
	protected void validarReferenceFkConcuDocPeriodo(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONCURSO_DOCENTE WHERE  LY_CONCURSO_DOCENTE.ANO = :ano  AND  LY_CONCURSO_DOCENTE.SEMESTRE = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.concursodocente").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_CONFIG_MATRICULA, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkConfigMatrPeriodo(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIG_MATRICULA WHERE  LY_CONFIG_MATRICULA.PERIODO = :periodo  AND  LY_CONFIG_MATRICULA.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.configmatricula").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_CONSELHO_CLASSE, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkConsClassePerLet(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE  LY_CONSELHO_CLASSE.ANO = :ano  AND  LY_CONSELHO_CLASSE.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.conselhoclasse").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_DOCENTE_DISPON_IMG, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkDocDispImgPer(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_IMG WHERE  LY_DOCENTE_DISPON_IMG.ANO = :ano  AND  LY_DOCENTE_DISPON_IMG.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.docentedisponimg").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_DOCENTE_DISPON_PARAM, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkDocDispParPer(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_PARAM WHERE  LY_DOCENTE_DISPON_PARAM.PERIODO = :periodo  AND  LY_DOCENTE_DISPON_PARAM.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.docentedisponparam").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_EVENTO_GERAL, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkEventoGeralPerletivo(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_EVENTO_GERAL WHERE  LY_EVENTO_GERAL.PERIODO = :periodo  AND  LY_EVENTO_GERAL.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.eventogeral").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_ALUNO_CURSO_PROXIMO, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyAlunoCurproxLyPer(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_PROXIMO WHERE  LY_ALUNO_CURSO_PROXIMO.ANO = :ano  AND  LY_ALUNO_CURSO_PROXIMO.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo").toString()));
			}
		}
	}

	// Each check below refuses the removal of a periodo letivo whose ano and periodo are still referenced by another table.
	protected void validarReferenceFkLyAlunoSemValidaAutomLyPeriodoLetivo(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
																		  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
																		  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The SQL is built from appended pieces, and each piece carries its own leading or
			// trailing space. Removing one of those spaces would join words such as WHERE and the
			// column name into a single token.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SEM_VALIDA_AUTOM");
			query.append(" WHERE ");
			query.append(" LY_ALUNO_SEM_VALIDA_AUTOM.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_ALUNO_SEM_VALIDA_AUTOM.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			// A true result means a referencing row exists. The exception then ends the whole
			// reference chain at this table.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_ALUNO_SERIE, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyAluSerPerLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SERIE");
			query.append(" WHERE ");
			query.append(" LY_ALUNO_SERIE.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_ALUNO_SERIE.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.alunoserie").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_APROVEITAMENTO_CREDITO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyAprovCredLyPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_APROVEITAMENTO_CREDITO");
			query.append(" WHERE ");
			query.append(" LY_APROVEITAMENTO_CREDITO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_APROVEITAMENTO_CREDITO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_ASSOC_GRUPO_COBRANCA, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyAssGrpCobLyPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA");
			query.append(" WHERE ");
			query.append(" LY_ASSOC_GRUPO_COBRANCA.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_ASSOC_GRUPO_COBRANCA.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_ATIVIDADES_COMPLEMENTARES, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyAtiviAtivicompLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATIVIDADES_COMPLEMENTARES");
			query.append(" WHERE ");
			query.append(" LY_ATIVIDADES_COMPLEMENTARES.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_ATIVIDADES_COMPLEMENTARES.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_CENTRO_DE_CUSTO, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyCentrPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO");
			query.append(" WHERE ");
			query.append(" LY_CENTRO_DE_CUSTO.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_CENTRO_DE_CUSTO.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.centrodecusto").toString()));
			}
		}
	}

	/**
	 * LY_CONCURSO keeps the period in SEMESTRE. Example: deleting 2024/2 is refused while a
	 * LY_CONCURSO row has ANO 2024 and SEMESTRE 2.
	 */
	protected void validarReferenceFkLyConcuPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CONCURSO");
			query.append(" WHERE ");
			query.append(" LY_CONCURSO.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_CONCURSO.SEMESTRE = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.concurso").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_CONTRATO_ALUNO, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyContrAlunoPerLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CONTRATO_ALUNO");
			query.append(" WHERE ");
			query.append(" LY_CONTRATO_ALUNO.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_CONTRATO_ALUNO.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.contratoaluno").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_CONTRATO_REMOVIDO. Rows in that table also block deletion of the
	 * period.
	 */
	protected void validarReferenceFkLyContAluRemPerLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CONTRATO_REMOVIDO");
			query.append(" WHERE ");
			query.append(" LY_CONTRATO_REMOVIDO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_CONTRATO_REMOVIDO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.contratoremovido").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_CONTR_ALU_IMG_REMOV, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyContAlImgRemPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CONTR_ALU_IMG_REMOV");
			query.append(" WHERE ");
			query.append(" LY_CONTR_ALU_IMG_REMOV.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_CONTR_ALU_IMG_REMOV.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.contraluimgremov").toString()));
			}
		}
	}

	/**
	 * Only the starting period of a curriculum is compared, through ANO_INI and SEM_INI. A
	 * curriculum that started earlier and merely spans this period does not block the removal.
	 */
	protected void validarReferenceFkLyCurriPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO");
			query.append(" WHERE ");
			query.append(" LY_CURRICULO.ANO_INI = :ano ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.SEM_INI = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.curriculo").toString()));
			}
		}
	}

	/**
	 * LY_DADOS_VESTIBULAR is matched on SEMESTRE and ANO; the old periodo goes to the SEMESTRE
	 * comparison.
	 */
	protected void validarReferenceFkLyDadosPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR");
			query.append(" WHERE ");
			query.append(" LY_DADOS_VESTIBULAR.SEMESTRE = :periodo ");
			query.append(" AND ");
			query.append(" LY_DADOS_VESTIBULAR.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.dadosvestibular").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_DESCONTO_CURRICULO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyDescCurrPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
													  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
													  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DESCONTO_CURRICULO");
			query.append(" WHERE ");
			query.append(" LY_DESCONTO_CURRICULO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_DESCONTO_CURRICULO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.descontocurriculo").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_DISCIPLINAS_DISPENSADAS, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyDiscipDispLyPer(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
													   techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
													   techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINAS_DISPENSADAS");
			query.append(" WHERE ");
			query.append(" LY_DISCIPLINAS_DISPENSADAS.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_DISCIPLINAS_DISPENSADAS.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas").toString()));
			}
		}
	}

	/**
	 * LY_DISC_ATIV_COMPL_CARGA_HOR is matched on ANO and SEMESTRE.
	 */
	protected void validarReferenceFkLyDiscAtivComplCargaHorLyPer(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
																  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
																  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISC_ATIV_COMPL_CARGA_HOR");
			query.append(" WHERE ");
			query.append(" LY_DISC_ATIV_COMPL_CARGA_HOR.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_DISC_ATIV_COMPL_CARGA_HOR.SEMESTRE = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_DOCENTE_ATIVIDADES_HORARIOS, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyDocenPeriodoPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS");
			query.append(" WHERE ");
			query.append(" LY_DOCENTE_ATIVIDADES_HORARIOS.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_DOCENTE_ATIVIDADES_HORARIOS.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_FIDELIDADE_ALUNO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyFidelidadeAlunoLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_FIDELIDADE_ALUNO");
			query.append(" WHERE ");
			query.append(" LY_FIDELIDADE_ALUNO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_FIDELIDADE_ALUNO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno").toString()));
			}
		}
	}

	/**
	 * Only the starting period of a parameter set is compared, through ANO_INICIAL and
	 * PERIODO_INICIAL. Example: removing 2023/1 is blocked by a set that starts in 2023/1, but not
	 * by one that starts in 2022/2.
	 */
	protected void validarReferenceFkLyFidelParamGeralLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_GERAL");
			query.append(" WHERE ");
			query.append(" LY_FIDELIDADE_PARAM_GERAL.ANO_INICIAL = :ano ");
			query.append(" AND ");
			query.append(" LY_FIDELIDADE_PARAM_GERAL.PERIODO_INICIAL = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral").toString()));
			}
		}
	}

	/**
	 * LY_FORMANDOS is compared through its enrolment columns ANO_MATR and SEM_MATR, not through a
	 * plain ANO and PERIODO.
	 */
	protected void validarReferenceFkLyFormandosLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_FORMANDOS");
			query.append(" WHERE ");
			query.append(" LY_FORMANDOS.ANO_MATR = :ano ");
			query.append(" AND ");
			query.append(" LY_FORMANDOS.SEM_MATR = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.formandos").toString()));
			}
		}
	}

	/**
	 * Removal guard for LY_GRA_ELET_ANO_PER, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyGradeAnoPerLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The query is assembled by + concatenation; the spaces inside each literal keep the
			// keywords and column names apart in the final SQL string.
			String query =
				" SELECT DISTINCT 1 FROM LY_GRA_ELET_ANO_PER"
				+ " WHERE "
				+ " LY_GRA_ELET_ANO_PER.PERIODO = :periodo"
				+ "  AND "
				+ " LY_GRA_ELET_ANO_PER.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			// query is already a String; the toString call returns it unchanged.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.graeletanoper")
					.toString()
				));
			}
		}
	}

	/**
	 * LY_GRADE_SERIE holds the period in SEMESTRE.
	 */
	protected void validarReferenceFkLyGradePerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_GRADE_SERIE"
				+ " WHERE "
				+ " LY_GRADE_SERIE.SEMESTRE = :periodo"
				+ "  AND "
				+ " LY_GRADE_SERIE.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.gradeserie")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_GRUPO_SERV_PERIODO, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyGrupoPeriodoGLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_GRUPO_SERV_PERIODO"
				+ " WHERE "
				+ " LY_GRUPO_SERV_PERIODO.ANO = :ano"
				+ "  AND "
				+ " LY_GRUPO_SERV_PERIODO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo")
					.toString()
				));
			}
		}
	}

	/**
	 * LY_HISTMATRICULA holds the period in SEMESTRE, so a single history row for the period is
	 * enough to block the removal.
	 */
	protected void validarReferenceFkLyHistmPerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_HISTMATRICULA"
				+ " WHERE "
				+ " LY_HISTMATRICULA.SEMESTRE = :periodo"
				+ "  AND "
				+ " LY_HISTMATRICULA.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.histmatricula")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_JUR_HORA_MEDIACAO, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyHoraMedLyPerLetivo(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_JUR_HORA_MEDIACAO"
				+ " WHERE "
				+ " LY_JUR_HORA_MEDIACAO.ANO = :ano"
				+ "  AND "
				+ " LY_JUR_HORA_MEDIACAO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_INDICE_ALUNO, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyIndAluLyPer(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_INDICE_ALUNO"
				+ " WHERE "
				+ " LY_INDICE_ALUNO.ANO = :ano"
				+ "  AND "
				+ " LY_INDICE_ALUNO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.indicealuno")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_INTERCAMBIO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyInterPerLetILyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_INTERCAMBIO"
				+ " WHERE "
				+ " LY_INTERCAMBIO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_INTERCAMBIO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.intercambio")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_JUR_EQUIPE, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyJurEqPerLetivo(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_JUR_EQUIPE"
				+ " WHERE "
				+ " LY_JUR_EQUIPE.PERIODO = :periodo"
				+ "  AND "
				+ " LY_JUR_EQUIPE.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.jurequipe")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_JUR_PERIODO_LETIVO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyJurPerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_JUR_PERIODO_LETIVO"
				+ " WHERE "
				+ " LY_JUR_PERIODO_LETIVO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_JUR_PERIODO_LETIVO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo")
					.toString()
				));
			}
		}
	}

	/**
	 * LY_LANC_DEBITO is compared through its reference period ANO_REF and PERIODO_REF.
	 */
	protected void validarReferenceFkLyLancPerRefDLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_LANC_DEBITO"
				+ " WHERE "
				+ " LY_LANC_DEBITO.ANO_REF = :ano"
				+ "  AND "
				+ " LY_LANC_DEBITO.PERIODO_REF = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.lancdebito")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_MATRICULA_DOCALU, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyMatriPerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_MATRICULA_DOCALU"
				+ " WHERE "
				+ " LY_MATRICULA_DOCALU.PERIODO = :periodo"
				+ "  AND "
				+ " LY_MATRICULA_DOCALU.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.matriculadocalu")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_OFERTA_DISC_GRUPO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyOfDiscGrpLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OFERTA_DISC_GRUPO"
				+ " WHERE "
				+ " LY_OFERTA_DISC_GRUPO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OFERTA_DISC_GRUPO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_OPCOES_ACORDO, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyOpcoesAcordoLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO"
				+ " WHERE "
				+ " LY_OPCOES_ACORDO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OPCOES_ACORDO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoesacordo")
					.toString()
				));
			}
		}
	}

	/**
	 * LY_OPCOES uses ANO_LETIVO and SEM_LETIVO for the period. The old periodo goes to SEM_LETIVO
	 * and the old ano to ANO_LETIVO.
	 */
	protected void validarReferenceFkLyOpcoePerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES"
				+ " WHERE "
				+ " LY_OPCOES.SEM_LETIVO = :periodo"
				+ "  AND "
				+ " LY_OPCOES.ANO_LETIVO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoes")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_OPCOES_FINAN, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyOpcoePerLetFLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES_FINAN"
				+ " WHERE "
				+ " LY_OPCOES_FINAN.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OPCOES_FINAN.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoesfinan")
					.toString()
				));
			}
		}
	}

	/**
	 * LY_ORCAMENTO_LANC is compared through ANO_PER and SEM_PER.
	 */
	protected void validarReferenceFkLyOrcamenLancLyPeriod(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_ORCAMENTO_LANC"
				+ " WHERE "
				+ " LY_ORCAMENTO_LANC.ANO_PER = :ano"
				+ "  AND "
				+ " LY_ORCAMENTO_LANC.SEM_PER = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.orcamentolanc")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_PALM_SEMESTRE, matched on ANO and PERIODO.
	 */
	protected void validarReferenceFkLyPalmPeriodoPLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_PALM_SEMESTRE"
				+ " WHERE "
				+ " LY_PALM_SEMESTRE.ANO = :ano"
				+ "  AND "
				+ " LY_PALM_SEMESTRE.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.palmsemestre")
					.toString()
				));
			}
		}
	}

	/**
	 * Removal guard for LY_OPCOES_PARCELA_COBR, matched on PERIODO and ANO.
	 */
	protected void validarReferenceFkLyParcCobLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES_PARCELA_COBR"
				+ " WHERE "
				+ " LY_OPCOES_PARCELA_COBR.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OPCOES_PARCELA_COBR.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr")
					.toString()
				));
			}
		}
	}

	/**
	 * Reverse side of the next-period link. It looks for rows of this same table whose PER_ANO and
	 * PER_PERIODO equal the key being deleted. Example: deleting 2024/1 is refused while row
	 * 2023/2 has PER_ANO 2024 and PER_PERIODO 1. A row that names itself as its own next period
	 * also matches, so it blocks its own removal.
	 */
	protected void validarReferenceFkLyPerioProxPeriLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO"
				+ " WHERE "
				+ " LY_PERIODO_LETIVO.PER_PERIODO = :periodo"
				+ "  AND "
				+ " LY_PERIODO_LETIVO.PER_ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.periodoletivo")
					.toString()
				));
			}
		}
	}



    /**
     * Removal guard for LY_PERIODO_UNIDADE, matched on PERIODO and ANO.
     */
    protected void validarReferenceFkLyPerUnidLyPerLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // The fragments join into " SELECT DISTINCT 1 FROM LY_PERIODO_UNIDADE WHERE
            // LY_PERIODO_UNIDADE.PERIODO = :periodo  AND  LY_PERIODO_UNIDADE.ANO = :ano ". The
            // separate " " pieces supply the gaps between tokens.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PERIODO_UNIDADE"
                            + " WHERE "
                            + " "
                            + "LY_PERIODO_UNIDADE.PERIODO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PERIODO_UNIDADE.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Here the message key is built by string concatenation instead of a
                // StringBuilder, but the pieces produce the same dotted key pattern the other
                // checks use.
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".periodounidade"));
            }
        }


    }

    /**
     * Removal guard for LY_PLANO_ESTUDO, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyPlanoEstudoLyPeriodoLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PLANO_ESTUDO"
                            + " WHERE "
                            + " "
                            + "LY_PLANO_ESTUDO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PLANO_ESTUDO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".planoestudo"));
            }
        }


    }

    /**
     * Removal guard for LY_PLANO_PGTO_PERIODO, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyPlanoPeriodoPLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PLANO_PGTO_PERIODO"
                            + " WHERE "
                            + " "
                            + "LY_PLANO_PGTO_PERIODO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PLANO_PGTO_PERIODO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".planopgtoperiodo"));
            }
        }


    }

    /**
     * Removal guard for LY_PREMATGRADE, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyPremaPerletPrLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PREMATGRADE"
                            + " WHERE "
                            + " "
                            + "LY_PREMATGRADE.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PREMATGRADE.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".prematgrade"));
            }
        }


    }

    /**
     * LY_PRE_MATRICULA holds the period in SEMESTRE.
     */
    protected void validarReferenceFkLyPreMPerLetivLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PRE_MATRICULA"
                            + " WHERE "
                            + " "
                            + "LY_PRE_MATRICULA.SEMESTRE = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PRE_MATRICULA.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".prematricula"));
            }
        }


    }

    /**
     * Removal guard for LY_SERVICO_MATRICULA, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyServMatPerletLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_SERVICO_MATRICULA"
                            + " WHERE "
                            + " "
                            + "LY_SERVICO_MATRICULA.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_SERVICO_MATRICULA.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".servicomatricula"));
            }
        }


    }

    /**
     * Removal guard for LY_TERMO_FINANC, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyTermoFinancPerLetiv(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_TERMO_FINANC"
                            + " WHERE "
                            + " "
                            + "LY_TERMO_FINANC.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_TERMO_FINANC.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".termofinanc"));
            }
        }


    }

    /**
     * LY_TRANCAMENTO is compared through ANO_TRANC and SEM_TRANC.
     */
    protected void validarReferenceFkLyTrancTrancamenLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_TRANCAMENTO"
                            + " WHERE "
                            + " "
                            + "LY_TRANCAMENTO.SEM_TRANC = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_TRANCAMENTO.ANO_TRANC = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".trancamento"));
            }
        }


    }

    /**
     * LY_TURMA holds the period in SEMESTRE. Any class recorded for the period blocks its removal.
     */
    protected void validarReferenceFkLyTurmaPerLetivLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_TURMA"
                            + " WHERE "
                            + " "
                            + "LY_TURMA.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_TURMA.SEMESTRE = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".turma"));
            }
        }


    }

    /**
     * Removal guard for LY_VALOR_SERV_PERIODO, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyValorPeriodoSLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_VALOR_SERV_PERIODO"
                            + " WHERE "
                            + " "
                            + "LY_VALOR_SERV_PERIODO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_VALOR_SERV_PERIODO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".valorservperiodo"));
            }
        }


    }

    /**
     * Removal guard for LY_VALID_MATR_CURSO, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkLyValMatCurLyPerLet(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_VALID_MATR_CURSO"
                            + " WHERE "
                            + " "
                            + "LY_VALID_MATR_CURSO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_VALID_MATR_CURSO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".validmatrcurso"));
            }
        }


    }

    /**
     * LY_OFERTA_CURSO is compared through its intake period ANO_INGRESSO and PER_INGRESSO.
     */
    protected void validarReferenceFkOfertacursoPeriodoletivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_OFERTA_CURSO"
                            + " WHERE "
                            + " "
                            + "LY_OFERTA_CURSO.PER_INGRESSO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_OFERTA_CURSO.ANO_INGRESSO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".ofertacurso"));
            }
        }


    }

    /**
     * LY_PROVA_INSTITUCIONAL holds the period in SEMESTRE.
     */
    protected void validarReferenceFkProvaInstPerLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PROVA_INSTITUCIONAL"
                            + " WHERE "
                            + " "
                            + "LY_PROVA_INSTITUCIONAL.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PROVA_INSTITUCIONAL.SEMESTRE = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".provainstitucional"));
            }
        }


    }

    /**
     * Removal guard for LY_RELATORIO_AVALIACAO, matched on ANO and PERIODO.
     */
    protected void validarReferenceFkRelatAvalPerLet(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_RELATORIO_AVALIACAO"
                            + " WHERE "
                            + " "
                            + "LY_RELATORIO_AVALIACAO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_RELATORIO_AVALIACAO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".relatorioavaliacao"));
            }
        }


    }

    /**
     * Removal guard for LY_RESP_CURRICULO, matched on PERIODO and ANO.
     */
    protected void validarReferenceFkRespCurriculoPerLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_RESP_CURRICULO"
                            + " WHERE "
                            + " "
                            + "LY_RESP_CURRICULO.PERIODO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_RESP_CURRICULO.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".respcurriculo"));
            }
        }


    }

    /**
     * Removal guard for LY_UNIDADE_ENSINO_NOTAS, matched on PERIODO and ANO.
     */
    protected void validarReferenceFkUnidEnsNotaPerLet(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_UNIDADE_ENSINO_NOTAS"
                            + " WHERE "
                            + " "
                            + "LY_UNIDADE_ENSINO_NOTAS.PERIODO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_UNIDADE_ENSINO_NOTAS.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".unidadeensinonotas"));
            }
        }


    }

    /**
     * Table and column names in this query are written in lower case, unlike every other query in
     * the class.
     */
    protected void validarReferenceFkLySubperiodoLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "ly_subperiodo_letivo"
                            + " WHERE "
                            + " "
                            + "ly_subperiodo_letivo.ano = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "ly_subperiodo_letivo.periodo = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".subperiodoletivo"));
            }
        }


    }
	/**
	 * Runs all 64 reference checks in a fixed order with the same three arguments. Each check
	 * queries only on removal, so insert and update run no queries here. A removal that passes
	 * costs 64 existence queries, and a blocked one stops at the first table holding the key. The
	 * position of a call therefore decides which table the message names when several tables
	 * reference the period.
	 */
	@Override
	protected void validarReferencias(Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		// First in the chain. Moving a call changes which message wins when more than one table
		// blocks the removal.
		this.validarReferenceFkAjusteCobPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkAlunoUnidEnsPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkConcuDocPeriodo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkConfigMatrPeriodo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkConsClassePerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkDocDispImgPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkDocDispParPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkEventoGeralPerletivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAlunoCurproxLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAlunoSemValidaAutomLyPeriodoLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAluSerPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAprovCredLyPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAssGrpCobLyPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAtiviAtivicompLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyCentrPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyConcuPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyContrAlunoPerLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyContAluRemPerLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyContAlImgRemPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyCurriPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDadosPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDescCurrPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDiscipDispLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDiscAtivComplCargaHorLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDocenPeriodoPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFidelidadeAlunoLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFidelParamGeralLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFormandosLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGradeAnoPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGradePerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGrupoPeriodoGLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHistmPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHoraMedLyPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyIndAluLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyInterPerLetILyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyJurEqPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyJurPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyLancPerRefDLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyMatriPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOfDiscGrpLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoesAcordoLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoePerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoePerLetFLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOrcamenLancLyPeriod(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPalmPeriodoPLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyParcCobLyPerio(entidadeVelha, entidadeNova, operacao);
		// The self-reference check comes here, so a period named as another period's next one is
		// reported only when none of the earlier tables hold its key.
		this.validarReferenceFkLyPerioProxPeriLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPerUnidLyPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPlanoEstudoLyPeriodoLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPlanoPeriodoPLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPremaPerletPrLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPreMPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyServMatPerletLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTermoFinancPerLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTrancTrancamenLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTurmaPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyValorPeriodoSLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyValMatCurLyPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkOfertacursoPeriodoletivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkProvaInstPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkRelatAvalPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkRespCurriculoPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkUnidEnsNotaPerLet(entidadeVelha, entidadeNova, operacao);
		// Last in the chain. Its message appears only after all 63 earlier checks found nothing.
		this.validarReferenceFkLySubperiodoLetivo(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Pre-insert hook. It returns null without touching the connection when existeEP reports no
	 * a_APrI_LY_PERIODO_LETIVO procedure. Otherwise it calls the procedure with the 29 columns,
	 * copies every returned column into entidade, and returns the text read from slot 1, which may
	 * itself be null.
	 */
	@Override
	protected String executePrI(Ly_periodo_letivo entidade) {
		if (!existeEP("a_APrI_LY_PERIODO_LETIVO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed by the try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		// The empty starting value is replaced by getString(1) before the only return inside the
		// try, so a caller never receives this "".
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
		    // The 30 placeholders are matched by position. Parameter 1 is the message slot, and 2
		    // to 30 follow the entity fields in the fixed order used by both the setters and the
		    // write-back. Adding or moving a column means changing all three lists and the
		    // procedure signature together.
		    // Slot 1 starts as NULL and is registered as VARCHAR output below. After the call it
		    // holds the text this method returns, and the caller reads it as the procedure's error
		    // message.
		    stmt.setString(1, null);
		    // The Short ano is sent as a NUMERIC BigDecimal: ano 2024 becomes BigDecimal 2024, and
		    // a null ano becomes SQL NULL.
		    stmt.setBigDecimal(2,  entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
		    // periodo is converted through byteValue, so it travels as a whole number such as 1 or
		    // 2.
		    stmt.setBigDecimal(3,  entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );
		    stmt.setBigDecimal(4,  entidade.getPer_ano() != null ? new BigDecimal(entidade.getPer_ano().shortValue()) : null );
		    stmt.setBigDecimal(5,  entidade.getPer_periodo() != null ? new BigDecimal(entidade.getPer_periodo().byteValue()) : null );
		    // The entity date is rewrapped as java.sql.Timestamp from its epoch milliseconds, as
		    // setTimestamp requires. A null date is sent as SQL NULL.
		    stmt.setTimestamp(6,  entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null );
		    stmt.setTimestamp(7,  entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null );
		    // Text columns are passed as they are; nothing is trimmed or padded before the call.
		    stmt.setString(8,  entidade.getId_reduzida());
		    stmt.setString(9,  entidade.getDescricao());
		    stmt.setString(10,  entidade.getTrancamento_cob());
		    stmt.setString(11,  entidade.getTranc_cob_integral());
		    stmt.setTimestamp(12,  entidade.getData_limite_tranc() != null ? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null );
		    stmt.setString(13,  entidade.getTranc_cob_proporci());
		    // The limit day is sent from its shortValue; for example, 15 becomes BigDecimal 15.
		    stmt.setBigDecimal(14,  entidade.getDia_limite_tranc() != null ? new BigDecimal(entidade.getDia_limite_tranc().shortValue()) : null );
		    stmt.setString(15,  entidade.getCancelamento_cob());
		    stmt.setString(16,  entidade.getCanc_cob_integral());
		    stmt.setTimestamp(17,  entidade.getData_limite_canc() != null ? new java.sql.Timestamp(entidade.getData_limite_canc().getTime()) : null );
		    stmt.setString(18,  entidade.getCanc_cob_proporci());
		    stmt.setBigDecimal(19,  entidade.getDia_limite_canc() != null ? new BigDecimal(entidade.getDia_limite_canc().shortValue()) : null );
		    stmt.setString(20,  entidade.getDispensa_cob());
		    stmt.setString(21,  entidade.getDisp_cob_integral());
		    stmt.setTimestamp(22,  entidade.getData_limite_disp() != null ? new java.sql.Timestamp(entidade.getData_limite_disp().getTime()) : null );
		    stmt.setString(23,  entidade.getDisp_cob_proporci());
		    stmt.setBigDecimal(24,  entidade.getDia_limite_disp() != null ? new BigDecimal(entidade.getDia_limite_disp().shortValue()) : null );
		    stmt.setTimestamp(25,  entidade.getDt_inicio_aula() != null ? new java.sql.Timestamp(entidade.getDt_inicio_aula().getTime()) : null );
		    stmt.setTimestamp(26,  entidade.getDt_fim_aula() != null ? new java.sql.Timestamp(entidade.getDt_fim_aula().getTime()) : null );
		    stmt.setString(27,  entidade.getAcerto_credito());
		    stmt.setBigDecimal(28,  entidade.getDias_letivos() != null ? new BigDecimal(entidade.getDias_letivos().shortValue()) : null );
		    stmt.setTimestamp(29,  entidade.getData_inicio_docente() != null ? new java.sql.Timestamp(entidade.getData_inicio_docente().getTime()) : null );
		    stmt.setTimestamp(30,  entidade.getData_fim_docente() != null ? new java.sql.Timestamp(entidade.getData_fim_docente().getTime()) : null );
		    // Registering each slot after its setter makes all 30 slots in/out parameters. NUMERIC
		    // matches the BigDecimal inputs, TIMESTAMP the dates, VARCHAR the id and description,
		    // and CHAR the one-character flags.
		    stmt.registerOutParameter(1, Types.VARCHAR);
		    stmt.registerOutParameter(2, Types.NUMERIC);
		    stmt.registerOutParameter(3, Types.NUMERIC);
		    stmt.registerOutParameter(4, Types.NUMERIC);
		    stmt.registerOutParameter(5, Types.NUMERIC);
		    stmt.registerOutParameter(6, Types.TIMESTAMP);
		    stmt.registerOutParameter(7, Types.TIMESTAMP);
		    stmt.registerOutParameter(8, Types.VARCHAR);
		    stmt.registerOutParameter(9, Types.VARCHAR);
		    // The CHAR slots are 10, 11, 13, 15, 16, 18, 20, 21, 23 and 27, which are exactly the
		    // single-character flag columns.
		    stmt.registerOutParameter(10, Types.CHAR);
		    stmt.registerOutParameter(11, Types.CHAR);
		    stmt.registerOutParameter(12, Types.TIMESTAMP);
		    stmt.registerOutParameter(13, Types.CHAR);
		    stmt.registerOutParameter(14, Types.NUMERIC);
		    stmt.registerOutParameter(15, Types.CHAR);
		    stmt.registerOutParameter(16, Types.CHAR);
		    stmt.registerOutParameter(17, Types.TIMESTAMP);
		    stmt.registerOutParameter(18, Types.CHAR);
		    stmt.registerOutParameter(19, Types.NUMERIC);
		    stmt.registerOutParameter(20, Types.CHAR);
		    stmt.registerOutParameter(21, Types.CHAR);
		    stmt.registerOutParameter(22, Types.TIMESTAMP);
		    stmt.registerOutParameter(23, Types.CHAR);
		    stmt.registerOutParameter(24, Types.NUMERIC);
		    stmt.registerOutParameter(25, Types.TIMESTAMP);
		    stmt.registerOutParameter(26, Types.TIMESTAMP);
		    stmt.registerOutParameter(27, Types.CHAR);
		    stmt.registerOutParameter(28, Types.NUMERIC);
		    stmt.registerOutParameter(29, Types.TIMESTAMP);
		    stmt.registerOutParameter(30, Types.TIMESTAMP);

		   // If the call throws, control goes to the catch before any setter below runs, so
		   // entidade keeps the values it had on entry.
		   stmt.execute();
		   // The message slot is read first, and this text becomes the method's return value.
		   erro = stmt.getString(1);
		   // Values are copied back from the out parameters, so the procedure can rewrite any
		   // column before the row is saved. getShort and getByte return 0 for a SQL NULL ano or
		   // periodo; the other numeric fields, getString and getTimestamp keep null.
		   entidade.setAno(stmt.getShort(2));
		   entidade.setPeriodo(stmt.getByte(3));
		   // The getObject test tells SQL NULL apart from zero, so per_ano stays null when the
		   // procedure returns NULL, instead of becoming 0 the way ano does.
		   entidade.setPer_ano(stmt.getObject(4) == null ? null : stmt.getShort(4));
		   entidade.setPer_periodo(stmt.getObject(5) == null ? null : stmt.getByte(5));
		   // getTimestamp returns null for SQL NULL, so a date the procedure clears comes back as
		   // null.
		   entidade.setDt_inicio(stmt.getTimestamp(6));
		   entidade.setDt_fim(stmt.getTimestamp(7));
		   entidade.setId_reduzida(stmt.getString(8));
		   entidade.setDescricao(stmt.getString(9));
		   entidade.setTrancamento_cob(stmt.getString(10));
		   entidade.setTranc_cob_integral(stmt.getString(11));
		   entidade.setData_limite_tranc(stmt.getTimestamp(12));
		   entidade.setTranc_cob_proporci(stmt.getString(13));
		   entidade.setDia_limite_tranc(stmt.getObject(14) == null ? null : stmt.getShort(14));
		   entidade.setCancelamento_cob(stmt.getString(15));
		   entidade.setCanc_cob_integral(stmt.getString(16));
		   entidade.setData_limite_canc(stmt.getTimestamp(17));
		   entidade.setCanc_cob_proporci(stmt.getString(18));
		   entidade.setDia_limite_canc(stmt.getObject(19) == null ? null : stmt.getShort(19));
		   entidade.setDispensa_cob(stmt.getString(20));
		   entidade.setDisp_cob_integral(stmt.getString(21));
		   entidade.setData_limite_disp(stmt.getTimestamp(22));
		   entidade.setDisp_cob_proporci(stmt.getString(23));
		   entidade.setDia_limite_disp(stmt.getObject(24) == null ? null : stmt.getShort(24));
		   entidade.setDt_inicio_aula(stmt.getTimestamp(25));
		   entidade.setDt_fim_aula(stmt.getTimestamp(26));
		   entidade.setAcerto_credito(stmt.getString(27));
		   // dias_letivos uses the same getObject guard, so a NULL day count stays null rather
		   // than becoming 0.
		   entidade.setDias_letivos(stmt.getObject(28) == null ? null : stmt.getShort(28));
		   entidade.setData_inicio_docente(stmt.getTimestamp(29));
		   entidade.setData_fim_docente(stmt.getTimestamp(30));

		   return erro;
		}catch(SQLException e) {
			// Both branches throw a TechneApplicationException built from the driver message, so
			// an error code above 50000 reaches the caller the same way as any other code.
			if (e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Post-insert hook. It sends the same 30 inputs as executePrI, but only slot 1 is registered
	 * as an output and nothing is copied back, so values changed by a_APoI_LY_PERIODO_LETIVO do
	 * not reach entidade. It returns null when the procedure is absent, and otherwise returns the
	 * slot 1 text.
	 */
	@Override
	protected String executePoI(Ly_periodo_letivo entidade) {
		if (!existeEP("a_APoI_LY_PERIODO_LETIVO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
		    // Slot 1 starts as NULL and is read back as the message after the call.
		    stmt.setString(1, null);
		    // These inputs use the same shortValue and byteValue conversions and the same slot
		    // order as executePrI, so both procedures receive identical parameter lists.
		    stmt.setBigDecimal(2,  entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
		    stmt.setBigDecimal(3,  entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );
		    stmt.setBigDecimal(4,  entidade.getPer_ano() != null ? new BigDecimal(entidade.getPer_ano().shortValue()) : null );
		    stmt.setBigDecimal(5,  entidade.getPer_periodo() != null ? new BigDecimal(entidade.getPer_periodo().byteValue()) : null );
		    stmt.setTimestamp(6,  entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null );
		    stmt.setTimestamp(7,  entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null );
		    stmt.setString(8,  entidade.getId_reduzida());
		    stmt.setString(9,  entidade.getDescricao());
		    stmt.setString(10,  entidade.getTrancamento_cob());
		    stmt.setString(11,  entidade.getTranc_cob_integral());
		    stmt.setTimestamp(12,  entidade.getData_limite_tranc() != null ? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null );
		    stmt.setString(13,  entidade.getTranc_cob_proporci());
		    stmt.setBigDecimal(14,  entidade.getDia_limite_tranc() != null ? new BigDecimal(entidade.getDia_limite_tranc().shortValue()) : null );
		    stmt.setString(15,  entidade.getCancelamento_cob());
		    stmt.setString(16,  entidade.getCanc_cob_integral());
		    stmt.setTimestamp(17,  entidade.getData_limite_canc() != null ? new java.sql.Timestamp(entidade.getData_limite_canc().getTime()) : null );
		    stmt.setString(18,  entidade.getCanc_cob_proporci());
		    stmt.setBigDecimal(19,  entidade.getDia_limite_canc() != null ? new BigDecimal(entidade.getDia_limite_canc().shortValue()) : null );
		    stmt.setString(20,  entidade.getDispensa_cob());
		    stmt.setString(21,  entidade.getDisp_cob_integral());
		    stmt.setTimestamp(22,  entidade.getData_limite_disp() != null ? new java.sql.Timestamp(entidade.getData_limite_disp().getTime()) : null );
		    stmt.setString(23,  entidade.getDisp_cob_proporci());
		    stmt.setBigDecimal(24,  entidade.getDia_limite_disp() != null ? new BigDecimal(entidade.getDia_limite_disp().shortValue()) : null );
		    stmt.setTimestamp(25,  entidade.getDt_inicio_aula() != null ? new java.sql.Timestamp(entidade.getDt_inicio_aula().getTime()) : null );
		    stmt.setTimestamp(26,  entidade.getDt_fim_aula() != null ? new java.sql.Timestamp(entidade.getDt_fim_aula().getTime()) : null );
		    stmt.setString(27,  entidade.getAcerto_credito());
		    stmt.setBigDecimal(28,  entidade.getDias_letivos() != null ? new BigDecimal(entidade.getDias_letivos().shortValue()) : null );
		    stmt.setTimestamp(29,  entidade.getData_inicio_docente() != null ? new java.sql.Timestamp(entidade.getData_inicio_docente().getTime()) : null );
		    stmt.setTimestamp(30,  entidade.getData_fim_docente() != null ? new java.sql.Timestamp(entidade.getData_fim_docente().getTime()) : null );
		    // Only the message slot is registered as an output here; slots 2 to 30 are input only.
		    stmt.registerOutParameter(1, Types.VARCHAR);
		   stmt.execute();
		   // The result is the procedure text, which may be null.
		   erro = stmt.getString(1);
		   return erro;
		}catch(SQLException e) {
			// Both branches rethrow the driver message wrapped in TechneApplicationException.
			if (e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the update stored procedure of the school term, passing the old and
	 * new values, and copies the values it returns back into the new entity.
	 */
	@Override
	protected String executePrU(final Ly_periodo_letivo entidadeNova, final Ly_periodo_letivo entidadeVelha) {
		// When the repository reports no a_APrU_LY_PERIODO_LETIVO procedure, the method returns
		// null and neither entity is touched.
		if (!existeEP("a_APrU_LY_PERIODO_LETIVO")) {
			return null;
		}
		// The connection stays owned by the repository; the try-with-resources closes only the
		// statement.
		final Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		// There are 59 placeholders: slot 1 for the message, 2 to 30 for the old row and 31 to 59
		// for the new row, each block in getDefinicaoColunas order. The method takes entidadeNova
		// first, but the old row still fills the lower slots.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 starts as NULL and carries the procedure message after the call.
			stmt.setString(1, null);
			// The old values fill slots 2 to 30 with the same conversions as the insert hook:
			// shortValue for years and limit days, byteValue for periods.
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPer_ano() != null ? new BigDecimal(entidadeVelha.getPer_ano().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPer_periodo() != null ? new BigDecimal(entidadeVelha.getPer_periodo().byteValue()) : null);
			// setTimestamp takes a java.sql.Timestamp, so each date field is rebuilt from its
			// millisecond value, and a null field is sent as SQL NULL.
			stmt.setTimestamp(6, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(8, entidadeVelha.getId_reduzida());
			stmt.setString(9, entidadeVelha.getDescricao());
			stmt.setString(10, entidadeVelha.getTrancamento_cob());
			stmt.setString(11, entidadeVelha.getTranc_cob_integral());
			stmt.setTimestamp(12, entidadeVelha.getData_limite_tranc() != null ? new java.sql.Timestamp(entidadeVelha.getData_limite_tranc().getTime()) : null);
			stmt.setString(13, entidadeVelha.getTranc_cob_proporci());
			stmt.setBigDecimal(14, entidadeVelha.getDia_limite_tranc() != null ? new BigDecimal(entidadeVelha.getDia_limite_tranc().shortValue()) : null);
			stmt.setString(15, entidadeVelha.getCancelamento_cob());
			stmt.setString(16, entidadeVelha.getCanc_cob_integral());
			stmt.setTimestamp(17, entidadeVelha.getData_limite_canc() != null ? new java.sql.Timestamp(entidadeVelha.getData_limite_canc().getTime()) : null);
			stmt.setString(18, entidadeVelha.getCanc_cob_proporci());
			stmt.setBigDecimal(19, entidadeVelha.getDia_limite_canc() != null ? new BigDecimal(entidadeVelha.getDia_limite_canc().shortValue()) : null);
			stmt.setString(20, entidadeVelha.getDispensa_cob());
			stmt.setString(21, entidadeVelha.getDisp_cob_integral());
			stmt.setTimestamp(22, entidadeVelha.getData_limite_disp() != null ? new java.sql.Timestamp(entidadeVelha.getData_limite_disp().getTime()) : null);
			stmt.setString(23, entidadeVelha.getDisp_cob_proporci());
			stmt.setBigDecimal(24, entidadeVelha.getDia_limite_disp() != null ? new BigDecimal(entidadeVelha.getDia_limite_disp().shortValue()) : null);
			stmt.setTimestamp(25, entidadeVelha.getDt_inicio_aula() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio_aula().getTime()) : null);
			stmt.setTimestamp(26, entidadeVelha.getDt_fim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_aula().getTime()) : null);
			stmt.setString(27, entidadeVelha.getAcerto_credito());
			stmt.setBigDecimal(28, entidadeVelha.getDias_letivos() != null ? new BigDecimal(entidadeVelha.getDias_letivos().shortValue()) : null);
			stmt.setTimestamp(29, entidadeVelha.getData_inicio_docente() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio_docente().getTime()) : null);
			stmt.setTimestamp(30, entidadeVelha.getData_fim_docente() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim_docente().getTime()) : null);
			// New values start at slot 31, exactly 29 after their old counterparts: ano uses 2 and
			// 31, dias_letivos 28 and 57, data_fim_docente 30 and 59.
			stmt.setBigDecimal(31, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(32, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getPer_ano() != null ? new BigDecimal(entidadeNova.getPer_ano().shortValue()) : null);
			stmt.setBigDecimal(34, entidadeNova.getPer_periodo() != null ? new BigDecimal(entidadeNova.getPer_periodo().byteValue()) : null);
			stmt.setTimestamp(35, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(36, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(37, entidadeNova.getId_reduzida());
			stmt.setString(38, entidadeNova.getDescricao());
			stmt.setString(39, entidadeNova.getTrancamento_cob());
			stmt.setString(40, entidadeNova.getTranc_cob_integral());
			stmt.setTimestamp(41, entidadeNova.getData_limite_tranc() != null ? new java.sql.Timestamp(entidadeNova.getData_limite_tranc().getTime()) : null);
			stmt.setString(42, entidadeNova.getTranc_cob_proporci());
			stmt.setBigDecimal(43, entidadeNova.getDia_limite_tranc() != null ? new BigDecimal(entidadeNova.getDia_limite_tranc().shortValue()) : null);
			stmt.setString(44, entidadeNova.getCancelamento_cob());
			stmt.setString(45, entidadeNova.getCanc_cob_integral());
			stmt.setTimestamp(46, entidadeNova.getData_limite_canc() != null ? new java.sql.Timestamp(entidadeNova.getData_limite_canc().getTime()) : null);
			stmt.setString(47, entidadeNova.getCanc_cob_proporci());
			stmt.setBigDecimal(48, entidadeNova.getDia_limite_canc() != null ? new BigDecimal(entidadeNova.getDia_limite_canc().shortValue()) : null);
			stmt.setString(49, entidadeNova.getDispensa_cob());
			stmt.setString(50, entidadeNova.getDisp_cob_integral());
			stmt.setTimestamp(51, entidadeNova.getData_limite_disp() != null ? new java.sql.Timestamp(entidadeNova.getData_limite_disp().getTime()) : null);
			stmt.setString(52, entidadeNova.getDisp_cob_proporci());
			stmt.setBigDecimal(53, entidadeNova.getDia_limite_disp() != null ? new BigDecimal(entidadeNova.getDia_limite_disp().shortValue()) : null);
			stmt.setTimestamp(54, entidadeNova.getDt_inicio_aula() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio_aula().getTime()) : null);
			stmt.setTimestamp(55, entidadeNova.getDt_fim_aula() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_aula().getTime()) : null);
			stmt.setString(56, entidadeNova.getAcerto_credito());
			stmt.setBigDecimal(57, entidadeNova.getDias_letivos() != null ? new BigDecimal(entidadeNova.getDias_letivos().shortValue()) : null);
			stmt.setTimestamp(58, entidadeNova.getData_inicio_docente() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio_docente().getTime()) : null);
			stmt.setTimestamp(59, entidadeNova.getData_fim_docente() != null ? new java.sql.Timestamp(entidadeNova.getData_fim_docente().getTime()) : null);

			// Only slot 1 and the new block, 31 to 59, are outputs. Slots 2 to 30 stay input only,
			// so the procedure can rewrite the new row while entidadeVelha is never changed by
			// this call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.NUMERIC);
			stmt.registerOutParameter(32, Types.NUMERIC);
			stmt.registerOutParameter(33, Types.NUMERIC);
			stmt.registerOutParameter(34, Types.NUMERIC);
			stmt.registerOutParameter(35, Types.TIMESTAMP);
			stmt.registerOutParameter(36, Types.TIMESTAMP);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.CHAR);
			stmt.registerOutParameter(40, Types.CHAR);
			stmt.registerOutParameter(41, Types.TIMESTAMP);
			stmt.registerOutParameter(42, Types.CHAR);
			stmt.registerOutParameter(43, Types.NUMERIC);
			stmt.registerOutParameter(44, Types.CHAR);
			stmt.registerOutParameter(45, Types.CHAR);
			stmt.registerOutParameter(46, Types.TIMESTAMP);
			stmt.registerOutParameter(47, Types.CHAR);
			stmt.registerOutParameter(48, Types.NUMERIC);
			stmt.registerOutParameter(49, Types.CHAR);
			stmt.registerOutParameter(50, Types.CHAR);
			stmt.registerOutParameter(51, Types.TIMESTAMP);
			stmt.registerOutParameter(52, Types.CHAR);
			stmt.registerOutParameter(53, Types.NUMERIC);
			stmt.registerOutParameter(54, Types.TIMESTAMP);
			stmt.registerOutParameter(55, Types.TIMESTAMP);
			stmt.registerOutParameter(56, Types.CHAR);
			stmt.registerOutParameter(57, Types.NUMERIC);
			stmt.registerOutParameter(58, Types.TIMESTAMP);
			stmt.registerOutParameter(59, Types.TIMESTAMP);

			// If the call throws, none of the read-backs below run and entidadeNova keeps its
			// values.
			stmt.execute();

			// The message slot is read before the new columns; this text is the method's result.
			erro = stmt.getString(1);
			// getShort and getByte return 0 for an SQL NULL ano or periodo. The other numeric
			// columns and the getTimestamp and getString reads keep null.
			entidadeNova.setAno(stmt.getShort(31));
			entidadeNova.setPeriodo(stmt.getByte(32));
			// Optional numbers keep null through the getObject test, while ano and periodo on the
			// lines above cannot come back as null.
			entidadeNova.setPer_ano(stmt.getObject(33) == null ? null : stmt.getShort(33));
			entidadeNova.setPer_periodo(stmt.getObject(34) == null ? null : stmt.getByte(34));
			entidadeNova.setDt_inicio(stmt.getTimestamp(35));
			entidadeNova.setDt_fim(stmt.getTimestamp(36));
			entidadeNova.setId_reduzida(stmt.getString(37));
			entidadeNova.setDescricao(stmt.getString(38));
			entidadeNova.setTrancamento_cob(stmt.getString(39));
			entidadeNova.setTranc_cob_integral(stmt.getString(40));
			entidadeNova.setData_limite_tranc(stmt.getTimestamp(41));
			entidadeNova.setTranc_cob_proporci(stmt.getString(42));
			entidadeNova.setDia_limite_tranc(stmt.getObject(43) == null ? null : stmt.getShort(43));
			entidadeNova.setCancelamento_cob(stmt.getString(44));
			entidadeNova.setCanc_cob_integral(stmt.getString(45));
			entidadeNova.setData_limite_canc(stmt.getTimestamp(46));
			entidadeNova.setCanc_cob_proporci(stmt.getString(47));
			entidadeNova.setDia_limite_canc(stmt.getObject(48) == null ? null : stmt.getShort(48));
			entidadeNova.setDispensa_cob(stmt.getString(49));
			entidadeNova.setDisp_cob_integral(stmt.getString(50));
			entidadeNova.setData_limite_disp(stmt.getTimestamp(51));
			entidadeNova.setDisp_cob_proporci(stmt.getString(52));
			entidadeNova.setDia_limite_disp(stmt.getObject(53) == null ? null : stmt.getShort(53));
			entidadeNova.setDt_inicio_aula(stmt.getTimestamp(54));
			entidadeNova.setDt_fim_aula(stmt.getTimestamp(55));
			entidadeNova.setAcerto_credito(stmt.getString(56));
			entidadeNova.setDias_letivos(stmt.getObject(57) == null ? null : stmt.getShort(57));
			entidadeNova.setData_inicio_docente(stmt.getTimestamp(58));
			entidadeNova.setData_fim_docente(stmt.getTimestamp(59));
		}catch (final SQLException e) {
			// The error code is read, but both branches throw the same TechneApplicationException
			// with the driver message.
			final int erros = e.getErrorCode();
			if (erros > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		// Reached only after a successful call, because the catch throws in every branch.
		return erro;
	}

	/**
	 * Post-update hook. The parameters arrive as novo then antigo, but the SQL still receives
	 * antigo in slots 2 to 30 and novo in 31 to 59, as in executePrU. Only the message is read
	 * back, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_periodo_letivo novo,
			Ly_periodo_letivo antigo) {

		// Returns null and makes no call when existeEP reports that the procedure is absent.
		if (! existeEP("a_APoU_LY_PERIODO_LETIVO")) return null;

		String erro = "";

		// The repository owns the connection; the try-with-resources closes only the statement.
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn
				.prepareCall("{call a_APoU_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// parameters 2-30 carry the old values, 31-59 the new ones
			
	    stmt.setString(1,null);		
	    
			// new BigDecimal(antigo.getAno()) unboxes the Short and widens it to int. It produces
			// the same number as the shortValue form in executePrU, so 2024 gives 2024.
			stmt.setBigDecimal(2, antigo.getAno() != null ? new BigDecimal(
				antigo.getAno()) : null);

			// periodo is also widened to int here rather than passed through byteValue; the value
			// is the same, so 2 gives 2.
			stmt.setBigDecimal(3, antigo.getPeriodo() != null
				? new BigDecimal(antigo.getPeriodo()) : null);

			stmt.setBigDecimal(4, antigo.getPer_ano() != null ? new BigDecimal(
				antigo.getPer_ano()) : null);

			stmt.setBigDecimal(5, antigo.getPer_periodo() != null
				? new BigDecimal(antigo.getPer_periodo()) : null);

			// setTimestamp takes java.sql.Timestamp, so each date is rebuilt from its millisecond
			// value. An absent date goes as SQL NULL.
			stmt.setTimestamp(6, antigo.getDt_inicio() != null ? new java.sql.Timestamp(
				antigo.getDt_inicio().getTime()) : null);

			stmt.setTimestamp(7, antigo.getDt_fim() != null ? new java.sql.Timestamp(antigo
				.getDt_fim().getTime()) : null);

			stmt.setString(8, antigo.getId_reduzida());

			stmt.setString(9, antigo.getDescricao());

			stmt.setString(10, antigo.getTrancamento_cob());

			stmt.setString(11, antigo.getTranc_cob_integral());

			stmt.setTimestamp(12, antigo.getData_limite_tranc() != null
				? new java.sql.Timestamp(antigo.getData_limite_tranc().getTime()) : null);

			stmt.setString(13, antigo.getTranc_cob_proporci());

			stmt.setBigDecimal(14, antigo.getDia_limite_tranc() != null
				? new BigDecimal(antigo.getDia_limite_tranc()) : null);

			stmt.setString(15, antigo.getCancelamento_cob());

			stmt.setString(16, antigo.getCanc_cob_integral());

			stmt.setTimestamp(17, antigo.getData_limite_canc() != null ? new java.sql.Timestamp(
				antigo.getData_limite_canc().getTime()) : null);

			stmt.setString(18, antigo.getCanc_cob_proporci());

			stmt.setBigDecimal(19, antigo.getDia_limite_canc() != null
				? new BigDecimal(antigo.getDia_limite_canc()) : null);

			stmt.setString(20, antigo.getDispensa_cob());

			stmt.setString(21, antigo.getDisp_cob_integral());

			stmt.setTimestamp(22, antigo.getData_limite_disp() != null
				? new java.sql.Timestamp(antigo.getData_limite_disp().getTime()) : null);

			stmt.setString(23, antigo.getDisp_cob_proporci());

			stmt.setBigDecimal(24, antigo.getDia_limite_disp() != null
				? new BigDecimal(antigo.getDia_limite_disp()) : null);

			stmt.setTimestamp(25, antigo.getDt_inicio_aula() != null ? new java.sql.Timestamp(
				antigo.getDt_inicio_aula().getTime()) : null);

			stmt.setTimestamp(26, antigo.getDt_fim_aula() != null ? new java.sql.Timestamp(antigo
				.getDt_fim_aula().getTime()) : null);

			stmt.setString(27, antigo.getAcerto_credito());

			stmt.setBigDecimal(28, antigo.getDias_letivos() != null
				? new BigDecimal(antigo.getDias_letivos()) : null);

			stmt.setTimestamp(29, antigo.getData_inicio_docente() != null
				? new java.sql.Timestamp(antigo.getData_inicio_docente().getTime())
				: null);

			stmt.setTimestamp(30, antigo.getData_fim_docente() != null ? new java.sql.Timestamp(
				antigo.getData_fim_docente().getTime()) : null);

			// The new row starts at slot 31. For example, novo.getAno() 2025 is sent as BigDecimal
			// 2025 in slot 31 while antigo's year sits in slot 2.
			stmt.setBigDecimal(31, novo.getAno() != null
				? new BigDecimal(novo.getAno()) : null);

			stmt.setBigDecimal(32, novo.getPeriodo() != null
				? new BigDecimal(novo.getPeriodo()) : null);

			stmt.setBigDecimal(33, novo.getPer_ano() != null ? new BigDecimal(
				novo.getPer_ano()) : null);

			stmt.setBigDecimal(34, novo.getPer_periodo() != null
				? new BigDecimal(novo.getPer_periodo()) : null);

			stmt.setTimestamp(35, novo.getDt_inicio() != null ? new java.sql.Timestamp(
				novo.getDt_inicio().getTime()) : null);

			stmt.setTimestamp(36, novo.getDt_fim() != null ? new java.sql.Timestamp(novo
				.getDt_fim().getTime()) : null);

			stmt.setString(37, novo.getId_reduzida());

			stmt.setString(38, novo.getDescricao());

			stmt.setString(39, novo.getTrancamento_cob());

			stmt.setString(40, novo.getTranc_cob_integral());

			stmt.setTimestamp(41, novo.getData_limite_tranc() != null ? new java.sql.Timestamp(
				novo.getData_limite_tranc().getTime()) : null);

			stmt.setString(42, novo.getTranc_cob_proporci());

			stmt.setBigDecimal(43, novo.getDia_limite_tranc() != null
				? new BigDecimal(novo.getDia_limite_tranc()) : null);

			stmt.setString(44, novo.getCancelamento_cob());

			stmt.setString(45, novo.getCanc_cob_integral());

			stmt.setTimestamp(46, novo.getData_limite_canc() != null ? new java.sql.Timestamp(
				novo.getData_limite_canc().getTime()) : null);

			stmt.setString(47, novo.getCanc_cob_proporci());

			stmt.setBigDecimal(48, novo.getDia_limite_canc() != null
				? new BigDecimal(novo.getDia_limite_canc()) : null);

			stmt.setString(49, novo.getDispensa_cob());

			stmt.setString(50, novo.getDisp_cob_integral());

			stmt.setTimestamp(51, novo.getData_limite_disp() != null ? new java.sql.Timestamp(novo
				.getData_limite_disp().getTime()) : null);

			stmt.setString(52, novo.getDisp_cob_proporci());

			stmt.setBigDecimal(53, novo.getDia_limite_disp() != null
				? new BigDecimal(novo.getDia_limite_disp()) : null);

			stmt.setTimestamp(54, novo.getDt_inicio_aula() != null ? new java.sql.Timestamp(novo
				.getDt_inicio_aula().getTime()) : null);

			stmt.setTimestamp(55, novo.getDt_fim_aula() != null ? new java.sql.Timestamp(novo
				.getDt_fim_aula().getTime()) : null);

			stmt.setString(56, novo.getAcerto_credito());

			stmt.setBigDecimal(57, novo.getDias_letivos() != null
				? new BigDecimal(novo.getDias_letivos()) : null);

			stmt.setTimestamp(58, novo.getData_inicio_docente() != null
				? new java.sql.Timestamp(novo.getData_inicio_docente().getTime()) : null);

			stmt.setTimestamp(59, novo.getData_fim_docente() != null ? new java.sql.Timestamp(
				novo.getData_fim_docente().getTime()) : null);
			
			// Only the message slot is registered as an output, so no value changed by the
			// procedure is copied into novo.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Returns the slot 1 text, which may be null.
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, whatever the
			// error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Pre-delete hook. It sends the 30-slot list for the row being removed, copies every returned
	 * column back into entidade, and returns the slot 1 text. It returns null without a call when
	 * a_APrD_LY_PERIODO_LETIVO is not present.
	 */
	@Override
	protected String executePrD(Ly_periodo_letivo entidade) {

		// This is the only early exit; after it, the method either returns the message or throws.
		if (! existeEP("a_APrD_LY_PERIODO_LETIVO")) return null;

		String erro = "";

		// The connection is borrowed from the repository and left open; only the statement is
		// closed.
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn
				.prepareCall("{call a_APrD_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
	    // Slot 1 starts as NULL and holds the procedure message after execution.
	    stmt.setString(1,null);
			
			// The Short is unboxed and widened to int for BigDecimal, so ano 2024 is sent as 2024
			// and a null ano as SQL NULL.
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno()) : null);

			stmt.setBigDecimal(3, entidade.getPeriodo() != null
				? new BigDecimal(entidade.getPeriodo()) : null);

			stmt.setBigDecimal(4, entidade.getPer_ano() != null
				? new BigDecimal(entidade.getPer_ano()) : null);

			stmt.setBigDecimal(5, entidade.getPer_periodo() != null
				? new BigDecimal(entidade.getPer_periodo()) : null);

			stmt.setTimestamp(6, entidade.getDt_inicio() != null ? new java.sql.Timestamp(
				entidade.getDt_inicio().getTime()) : null);

			stmt.setTimestamp(7, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade
				.getDt_fim().getTime()) : null);

			stmt.setString(8, entidade.getId_reduzida());

			stmt.setString(9, entidade.getDescricao());

			stmt.setString(10, entidade.getTrancamento_cob());

			stmt.setString(11, entidade.getTranc_cob_integral());

			stmt.setTimestamp(12, entidade.getData_limite_tranc() != null
				? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null);

			stmt.setString(13, entidade.getTranc_cob_proporci());

			stmt.setBigDecimal(14, entidade.getDia_limite_tranc() != null
				? new BigDecimal(entidade.getDia_limite_tranc()) : null);

			stmt.setString(15, entidade.getCancelamento_cob());

			stmt.setString(16, entidade.getCanc_cob_integral());

			stmt.setTimestamp(17, entidade.getData_limite_canc() != null
				? new java.sql.Timestamp(entidade.getData_limite_canc().getTime())
				: null);

			stmt.setString(18, entidade.getCanc_cob_proporci());

			stmt.setBigDecimal(19, entidade.getDia_limite_canc() != null
				? new BigDecimal(entidade.getDia_limite_canc()) : null);

			stmt.setString(20, entidade.getDispensa_cob());

			stmt.setString(21, entidade.getDisp_cob_integral());

			stmt.setTimestamp(22, entidade.getData_limite_disp() != null ? new java.sql.Timestamp(
				entidade.getData_limite_disp().getTime()) : null);

			stmt.setString(23, entidade.getDisp_cob_proporci());

			stmt.setBigDecimal(24, entidade.getDia_limite_disp() != null
				? new BigDecimal(entidade.getDia_limite_disp()) : null);

			stmt.setTimestamp(25, entidade.getDt_inicio_aula() != null ? new java.sql.Timestamp(
				entidade.getDt_inicio_aula().getTime()) : null);

			stmt.setTimestamp(26, entidade.getDt_fim_aula() != null ? new java.sql.Timestamp(
				entidade.getDt_fim_aula().getTime()) : null);

			stmt.setString(27, entidade.getAcerto_credito());

			stmt.setBigDecimal(28, entidade.getDias_letivos() != null
				? new BigDecimal(entidade.getDias_letivos()) : null);

			stmt.setTimestamp(29, entidade.getData_inicio_docente() != null
				? new java.sql.Timestamp(entidade.getData_inicio_docente().getTime())
				: null);

			stmt.setTimestamp(30, entidade.getData_fim_docente() != null ? new java.sql.Timestamp(
				entidade.getData_fim_docente().getTime()) : null);

			// every parameter is also an output: the procedure may change the values
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			
      stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			
      stmt.registerOutParameter(10, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(21, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(23, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(27, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);

			// On an SQLException none of the read-backs run, and entidade keeps the values it had
			// before the call.
			stmt.execute();

			// The message is read before the columns and returned at the end of the try.
			erro = stmt.getString(1);

			// getShort and getByte return 0 when ano or periodo is SQL NULL; the other numeric
			// fields are checked with getObject first and keep null. Every field below is
			// overwritten from the out values.
			entidade.setAno(stmt.getShort(2));

			entidade.setPeriodo(stmt.getByte(3));
			
			entidade.setPer_ano(stmt.getObject(4) == null ? null : stmt.getShort(4));

			entidade.setPer_periodo(stmt.getObject(5) == null ? null : stmt.getByte(5));
			
			entidade.setDt_inicio(stmt.getTimestamp(6));

			entidade.setDt_fim(stmt.getTimestamp(7));
			
			entidade.setId_reduzida(stmt.getString(8));
			
			entidade.setDescricao(stmt.getString(9));
			
			entidade.setTrancamento_cob(stmt.getString(10));
			
			entidade.setTranc_cob_integral(stmt.getString(11));
			
			entidade.setData_limite_tranc(stmt.getTimestamp(12));
			
			entidade.setTranc_cob_proporci(stmt.getString(13));
			
			entidade.setDia_limite_tranc(stmt.getObject(14) == null ? null : stmt.getShort(14));

			entidade.setCancelamento_cob(stmt.getString(15));
			
			entidade.setCanc_cob_integral(stmt.getString(16));
			
			entidade.setData_limite_canc(stmt.getTimestamp(17));
			
			entidade.setCanc_cob_proporci(stmt.getString(18));
			
			entidade.setDia_limite_canc(stmt.getObject(19) == null ? null : stmt.getShort(19));
			
			entidade.setDispensa_cob(stmt.getString(20));
			
			entidade.setDisp_cob_integral(stmt.getString(21));
			
			entidade.setData_limite_disp(stmt.getTimestamp(22));
			
			entidade.setDisp_cob_proporci(stmt.getString(23));
			
			entidade.setDia_limite_disp(stmt.getObject(24) == null ? null : stmt.getShort(24));
			
			entidade.setDt_inicio_aula(stmt.getTimestamp(25));

			entidade.setDt_fim_aula(stmt.getTimestamp(26));
			
			entidade.setAcerto_credito(stmt.getString(27));
			
			entidade.setDias_letivos(stmt.getObject(28) == null ? null : stmt.getShort(28));
			
			entidade.setData_inicio_docente(stmt.getTimestamp(29));

			entidade.setData_fim_docente(stmt.getTimestamp(30));
			
			// Returned only after every column has been written back into entidade.
			return erro;
		} catch (SQLException e) {
			// The error-code test leads to the same TechneApplicationException in both branches.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-delete hook. It sends the same 30 values as executePrD, but registers only slot 1 as an
	 * output, so entidade is not updated from the procedure. It returns null when
	 * a_APoD_LY_PERIODO_LETIVO is absent.
	 */
	@Override
	protected String executePoD(Ly_periodo_letivo entidade) {

		// Skips the call and returns null when the procedure does not exist.
		if (! existeEP("a_APoD_LY_PERIODO_LETIVO")) return null;

		String erro = "";

		// The repository owns the connection; only the statement closes at the end of the try.
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn
				.prepareCall("{call a_APoD_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

      // Slot 1 starts as NULL and becomes the method result after the call.
      stmt.setString(1,null);
      
			// The same value conversions and slot order as executePrD, so both delete procedures
			// receive matching parameter lists.
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno()) : null);

			stmt.setBigDecimal(3, entidade.getPeriodo() != null
				? new BigDecimal(entidade.getPeriodo()) : null);

			stmt.setBigDecimal(4, entidade.getPer_ano() != null
				? new BigDecimal(entidade.getPer_ano()) : null);

			stmt.setBigDecimal(5, entidade.getPer_periodo() != null
				? new BigDecimal(entidade.getPer_periodo()) : null);

			stmt.setTimestamp(6, entidade.getDt_inicio() != null ? new java.sql.Timestamp(
				entidade.getDt_inicio().getTime()) : null);

			stmt.setTimestamp(7, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade
				.getDt_fim().getTime()) : null);

			stmt.setString(8, entidade.getId_reduzida());

			stmt.setString(9, entidade.getDescricao());

			stmt.setString(10, entidade.getTrancamento_cob());

			stmt.setString(11, entidade.getTranc_cob_integral());

			stmt.setTimestamp(12, entidade.getData_limite_tranc() != null
				? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null);

			stmt.setString(13, entidade.getTranc_cob_proporci());

			stmt.setBigDecimal(14, entidade.getDia_limite_tranc() != null
				? new BigDecimal(entidade.getDia_limite_tranc()) : null);

			stmt.setString(15, entidade.getCancelamento_cob());

			stmt.setString(16, entidade.getCanc_cob_integral());

			stmt.setTimestamp(17, entidade.getData_limite_canc() != null
				? new java.sql.Timestamp(entidade.getData_limite_canc().getTime())
				: null);

			stmt.setString(18, entidade.getCanc_cob_proporci());

			stmt.setBigDecimal(19, entidade.getDia_limite_canc() != null
				? new BigDecimal(entidade.getDia_limite_canc()) : null);

			stmt.setString(20, entidade.getDispensa_cob());

			stmt.setString(21, entidade.getDisp_cob_integral());

			stmt.setTimestamp(22, entidade.getData_limite_disp() != null ? new java.sql.Timestamp(
				entidade.getData_limite_disp().getTime()) : null);

			stmt.setString(23, entidade.getDisp_cob_proporci());

			stmt.setBigDecimal(24, entidade.getDia_limite_disp() != null
				? new BigDecimal(entidade.getDia_limite_disp()) : null);

			stmt.setTimestamp(25, entidade.getDt_inicio_aula() != null ? new java.sql.Timestamp(
				entidade.getDt_inicio_aula().getTime()) : null);

			stmt.setTimestamp(26, entidade.getDt_fim_aula() != null ? new java.sql.Timestamp(
				entidade.getDt_fim_aula().getTime()) : null);

			stmt.setString(27, entidade.getAcerto_credito());

			stmt.setBigDecimal(28, entidade.getDias_letivos() != null
				? new BigDecimal(entidade.getDias_letivos()) : null);

			stmt.setTimestamp(29, entidade.getData_inicio_docente() != null
				? new java.sql.Timestamp(entidade.getData_inicio_docente().getTime())
				: null);

			stmt.setTimestamp(30, entidade.getData_fim_docente() != null ? new java.sql.Timestamp(
				entidade.getData_fim_docente().getTime()) : null);

			// Only the message slot is an output; slots 2 to 30 are input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The procedure text read here, possibly null, is what the method returns.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its code, is rethrown as TechneApplicationException
			// with the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}   

    
}
