package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_planopgtoespec_aux;

/**
 * Abstract base bound to the Ly_planopgtoespec_aux entity. Every message key it uses starts with
 * lyceum.ly_planopgtoespec_aux.cadastro, and every procedure name it calls ends with the table
 * name returned by getTabela.
 */
public abstract class ServicoPlanopgtoespecAuxDAOBase extends ServicoDAO<Ly_planopgtoespec_aux>
{
	public ServicoPlanopgtoespecAuxDAOBase() {}
	
	/**
	 * The same text appears as the suffix of the six procedure names called below, so renaming the
	 * table means changing those strings too.
	 */
	public String getTabela()
	{
		return "LY_PLANOPGTOESPEC_AUX";
	}
	
	/**
	 * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The 27 entries follow the order of procedure parameters 2 to 28 in the
	 * execute methods. The sizes match the limits enforced in validarTamanhoCampos, for example 40
	 * for SESSAO_ID and 2000 for FL_FIELD_01.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap dm = null;
		
		// Each column gets its own DataMap instance; reusing one map would make every list entry
		// point at the values of the last column written.
		dm = new DataMap();
		dm.put("nomeColuna","SESSAO_ID");
		dm.put("tipoColuna","varchar");
		// tamanhoColuna is stored as an Integer, while nomeColuna and tipoColuna are strings.
		dm.put("tamanhoColuna",40);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","RESP");
		dm.put("tipoColuna","T_CODIGO");
		dm.put("tamanhoColuna",20);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","LANC_DEB");
		dm.put("tipoColuna","T_NUMERO");
		// LANC_DEB is numeric with size 10, and validarTamanhoCampos compares that size with the
		// character count of the number's toString form, not with its magnitude.
		dm.put("tamanhoColuna",10);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","ANO_INICIAL");
		dm.put("tipoColuna","T_ANO");
		dm.put("tamanhoColuna",4);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","MES_INICIAL");
		// MES_INICIAL, DIA_VENCIMENTO, NUM_PARCELAS, NUM_PARCELAS_INSC, BANCO and OPERACAO share
		// T_NUMERO_PEQUENO and size 3. Each of them is passed to the procedures as a short wrapped
		// in a BigDecimal and read back with getShort.
		dm.put("tipoColuna","T_NUMERO_PEQUENO");
		dm.put("tamanhoColuna",3);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DIA_VENCIMENTO");
		dm.put("tipoColuna","T_NUMERO_PEQUENO");
		dm.put("tamanhoColuna",3);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DESC_PERC_VALOR");
		dm.put("tipoColuna","T_TIPO_TAXA");
		dm.put("tamanhoColuna",15);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DESCONTO");
		// For DESCONTO the size 14 is a count of significant digits. validarTamanhoCampos rounds
		// the value to 6 decimals before comparing its precision with 14.
		dm.put("tipoColuna","T_DECIMAL_MEDIO_PRECISO6");
		dm.put("tamanhoColuna",14);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","PERCENTENTRADA");
		// PERCENTENTRADA and PERCENT_DIVIDA_ALUNO both use size 7, checked as precision after
		// rounding to 4 decimals.
		dm.put("tipoColuna","T_DECIMAL_PRECISO");
		dm.put("tamanhoColuna",7);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","NUM_PARCELAS");
		dm.put("tipoColuna","T_NUMERO_PEQUENO");
		dm.put("tamanhoColuna",3);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","PERCENT_DIVIDA_ALUNO");
		dm.put("tipoColuna","T_DECIMAL_PRECISO");
		dm.put("tamanhoColuna",7);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DT_ULT_ALT");
		dm.put("tipoColuna","T_DATA");
		// DT_ULT_ALT is the one column with no matching check in validarTamanhoCampos. Its size 23
		// is only declared here, and the value travels to the procedures as a java.sql.Timestamp.
		dm.put("tamanhoColuna",23);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","APLICABOLSA");
		// The T_SIMNAO columns (APLICABOLSA, RATEIA_RESTANTE_DIVIDA, APLICABOLSA_RFPRINC,
		// RF_PRINCIPAL) have size 1. This matches the one-character length check, and these are
		// the positions registered as CHAR OUT parameters.
		dm.put("tipoColuna","T_SIMNAO");
		dm.put("tamanhoColuna",1);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","NUM_PARCELAS_INSC");
		dm.put("tipoColuna","T_NUMERO_PEQUENO");
		dm.put("tamanhoColuna",3);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","FIADOR");
		dm.put("tipoColuna","T_CODIGO");
		dm.put("tamanhoColuna",20);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","RATEIA_RESTANTE_DIVIDA");
		dm.put("tipoColuna","T_SIMNAO");
		dm.put("tamanhoColuna",1);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","FIADOR2");
		dm.put("tipoColuna","T_CODIGO");
		dm.put("tamanhoColuna",20);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","APLICABOLSA_RFPRINC");
		dm.put("tipoColuna","T_SIMNAO");
		dm.put("tamanhoColuna",1);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","RF_PRINCIPAL");
		dm.put("tipoColuna","T_SIMNAO");
		dm.put("tamanhoColuna",1);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","BANCO");
		dm.put("tipoColuna","T_NUMERO_PEQUENO");
		dm.put("tamanhoColuna",3);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","AGENCIA");
		// The five T_ALFASMALL bank columns, AGENCIA through DV_AGENCIA_CONTA, all allow 15
		// characters, and validarTamanhoCampos applies that limit to each.
		dm.put("tipoColuna","T_ALFASMALL");
		dm.put("tamanhoColuna",15);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","CONTA_BANCO");
		dm.put("tipoColuna","T_ALFASMALL");
		dm.put("tamanhoColuna",15);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DV_AGENCIA");
		dm.put("tipoColuna","T_ALFASMALL");
		dm.put("tamanhoColuna",15);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DV_CONTA");
		dm.put("tipoColuna","T_ALFASMALL");
		dm.put("tamanhoColuna",15);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","DV_AGENCIA_CONTA");
		dm.put("tipoColuna","T_ALFASMALL");
		dm.put("tamanhoColuna",15);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","OPERACAO");
		dm.put("tipoColuna","T_NUMERO_PEQUENO");
		dm.put("tamanhoColuna",3);
		listaColunas.add(dm);
		
		dm = new DataMap();
		dm.put("nomeColuna","FL_FIELD_01");
		dm.put("tipoColuna","T_ALFAEXTRALARGE");
		dm.put("tamanhoColuna",2000);
		listaColunas.add(dm);
		
		// Callers get the list in declaration order. Changing that order without moving the
		// parameter positions in the execute methods would break the match between list index and
		// procedure parameter.
		return listaColunas;
	}
	
	/**
	 * Resolves a message key in two steps. MensagemLyceum.get is asked for a configured text, and
	 * when it hands back the key unchanged, the built-in Portuguese default of the matching branch
	 * is used. A key that matches no branch is returned as is. chave must not be null, since the
	 * first comparison calls chave.equals on it.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.campo.sessao_id.nao.informado"))
		{
			// The lookup result is compared with the key itself. A result equal to the key means
			// no configured text exists, so the branch falls through to its default; otherwise
			// MensagemLyceum.get is called a second time to return that text.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			// Only sessao_id, resp and lanc_deb have a "não informado" message, matching the three
			// checks in validarNull.
			return "Campo sessao_id não informado.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.sessao_id.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo sessao_id não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.campo.resp.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo resp não informado.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.resp.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo resp não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.campo.lanc_deb.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo lanc_deb não informado.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.lanc_deb.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lanc_deb não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.ano_inicial.nao.permitido"))
		{
			// From ano_inicial on, fields have only size messages, because validarNull requires
			// just sessao_id, resp and lanc_deb.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano_inicial não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.mes_inicial.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo mes_inicial não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dia_vencimento.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dia_vencimento não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo desc_perc_valor não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.desconto.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo desconto não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.precisao.campo.desconto.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo desconto não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.percententrada.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo percententrada não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.precisao.campo.percententrada.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo percententrada não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.num_parcelas.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_parcelas não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo percent_divida_aluno não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.precisao.campo.percent_divida_aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo percent_divida_aluno não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.aplicabolsa.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aplicabolsa não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.num_parcelas_insc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_parcelas_insc não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.fiador.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fiador não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.rateia_restante_divida.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo rateia_restante_divida não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.fiador2.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fiador2 não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.aplicabolsa_rfprinc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aplicabolsa_rfprinc não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.rf_principal.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo rf_principal não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.banco.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.agencia.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.conta_banco.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_banco não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dv_agencia.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dv_agencia não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dv_conta.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dv_conta não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dv_agencia_conta não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.operacao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo operacao não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.planopgtoespecaux.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				// Raised by validarPrimaryKey when a delete or update refers to a key the
				// repository does not find.
				return MensagemLyceum.get(chave);
			}
			return "PlanopgtoespecAux não cadastrado.";
		}
		
		else if (chave.equals("lyceum.ly_planopgtoespec_aux.cadastro.planopgtoespecaux.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				// Raised by validarPrimaryKey when an insert carries a key the repository already
				// holds.
				return MensagemLyceum.get(chave);
			}
			return "PlanopgtoespecAux já cadastrado.";
		}
		
		// Unknown keys end up here: getErrorMessage("x") returns "x" without consulting
		// MensagemLyceum.
		return chave;
	}
	
	
	/**
	 * Throws a LyceumException built from getErrorMessage for the first required field that
	 * Validacoes.ehNullOuVazio rejects. Nothing is returned on success.
	 */
	protected void validarNull(Ly_planopgtoespec_aux entidade, boolean validaIdentity)
	{
	
		// The three required fields are checked in this order, and the first failure stops the
		// method. A record missing both resp and lanc_deb reports only resp.
		if (Validacoes.ehNullOuVazio(entidade.getSessao_id()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.campo.sessao_id.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getResp()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.campo.resp.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getLanc_deb()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.campo.lanc_deb.nao.informado"));
		}
		
	}
	
	/**
	 * Checks each column against the limit declared in getDefinicaoColunas and throws on the first
	 * one that is too long, in column order. Null values are skipped, so this method never rejects
	 * a missing field. Strings are measured with length(), whole numbers by the length of their
	 * decimal text, and BigDecimal columns by precision after rounding.
	 */
	protected void validarTamanhoCampos(Ly_planopgtoespec_aux entidade)
	{
				
		if (entidade.getSessao_id() != null)
		{
			// The limit of 40 characters is the SESSAO_ID size; an id of 41 characters is
			// rejected.
			if (entidade.getSessao_id().length() > 40)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.sessao_id.nao.permitido"));
			}
		}
				
		if (entidade.getResp() != null)
		{
			if (entidade.getResp().length() > 20)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.resp.nao.permitido"));
			}
		}
				
		if (entidade.getLanc_deb() != null)
		{
			// Numbers are measured through toString, so a minus sign counts. 1234567890 has 10
			// characters and passes, while -1234567890 has 11 and is rejected.
			if (entidade.getLanc_deb().toString().length() > 10)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
			}
		}
				
		if (entidade.getAno_inicial() != null)
		{
			// With a limit of 4, 1234 passes and 12345 is rejected. A negative value such as -123
			// also uses all 4 characters and passes.
			if (entidade.getAno_inicial().toString().length() > 4)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.ano_inicial.nao.permitido"));
			}
		}
				
		if (entidade.getMes_inicial() != null)
		{
			// MES_INICIAL and DIA_VENCIMENTO allow 3 characters of text, so the check bounds digit
			// count, not the range of months or days: 999 passes and 1000 is rejected.
			if (entidade.getMes_inicial().toString().length() > 3)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
			}
		}
				
		if (entidade.getDia_vencimento() != null)
		{
			if (entidade.getDia_vencimento().toString().length() > 3)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dia_vencimento.nao.permitido"));
			}
		}
				
		if (entidade.getDesc_perc_valor() != null)
		{
			// desc_perc_valor is a text column of up to 15 characters, measured with length().
			if (entidade.getDesc_perc_valor().length() > 15)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));
			}
		}
				
		// The BigDecimal is rounded to 6 decimals with HALF_UP, stripped of trailing zeros, and
		// its precision must not exceed 14. For example, 12345678.1234567 rounds to
		// 12345678.123457, with precision 14, and passes. 123456789.123456 has precision 15 and is
		// rejected.
		BigDecimal desconto = entidade.getDesconto();
		if (!Validacoes.ehNullOuVazio(desconto)) {	
			// stripTrailingZeros keeps padding decimals from counting, so 12.500000 becomes 12.5
			// with precision 3. The rounding works on a local variable, so the entity keeps its
			// unrounded value.
			desconto = desconto.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if (desconto != null && desconto.precision() > 14)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.desconto.nao.permitido"));
			}
		}
				
		// Same scheme with 4 decimals and a limit of 7 significant digits. 100.12345 rounds to
		// 100.1235, with precision 7, and passes; 1000.1234 has precision 8 and is rejected.
		BigDecimal percententrada = entidade.getPercententrada();
		if (!Validacoes.ehNullOuVazio(percententrada)) {	
			percententrada = percententrada.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if (percententrada != null && percententrada.precision() > 7)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.percententrada.nao.permitido"));
			}
		}
				
		if (entidade.getNum_parcelas() != null)
		{
			// Short values are measured as text, so 100 passes, while -100, with 4 characters, is
			// rejected.
			if (entidade.getNum_parcelas().toString().length() > 3)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
			}
		}
				
		BigDecimal percent_divida_aluno = entidade.getPercent_divida_aluno();
		if (!Validacoes.ehNullOuVazio(percent_divida_aluno)) {	
			// percent_divida_aluno follows the percententrada rule. For example, 99.99999 rounds
			// to 100.0000, which strips to 1E+2 with precision 1 and passes.
			percent_divida_aluno = percent_divida_aluno.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if (percent_divida_aluno != null && percent_divida_aluno.precision() > 7)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido"));
			}
		}
				
		if (entidade.getAplicabolsa() != null)
		{
			// The four flag columns accept at most one character. An empty string passes, because
			// only a length above 1 is rejected.
			if (entidade.getAplicabolsa().length() > 1)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.aplicabolsa.nao.permitido"));
			}
		}
				
		if (entidade.getNum_parcelas_insc() != null)
		{
			// num_parcelas_insc uses the same 3-character text rule as num_parcelas.
			if (entidade.getNum_parcelas_insc().toString().length() > 3)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.num_parcelas_insc.nao.permitido"));
			}
		}
				
		// fiador and fiador2 share the 20-character limit of resp.
		if (entidade.getFiador() != null)
		{
			if (entidade.getFiador().length() > 20)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.fiador.nao.permitido"));
			}
		}
				
		if (entidade.getRateia_restante_divida() != null)
		{
			if (entidade.getRateia_restante_divida().length() > 1)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.rateia_restante_divida.nao.permitido"));
			}
		}
				
		if (entidade.getFiador2() != null)
		{
			if (entidade.getFiador2().length() > 20)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.fiador2.nao.permitido"));
			}
		}
				
		if (entidade.getAplicabolsa_rfprinc() != null)
		{
			if (entidade.getAplicabolsa_rfprinc().length() > 1)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.aplicabolsa_rfprinc.nao.permitido"));
			}
		}
				
		if (entidade.getRf_principal() != null)
		{
			if (entidade.getRf_principal().length() > 1)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.rf_principal.nao.permitido"));
			}
		}
				
		if (entidade.getBanco() != null)
		{
			// banco allows 3 characters of its number text, the same rule as operacao further
			// down.
			if (entidade.getBanco().toString().length() > 3)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.banco.nao.permitido"));
			}
		}
				
		// The five bank text fields, agencia, conta_banco, dv_agencia, dv_conta and
		// dv_agencia_conta, are each limited to 15 characters.
		if (entidade.getAgencia() != null)
		{
			if (entidade.getAgencia().length() > 15)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.agencia.nao.permitido"));
			}
		}
				
		if (entidade.getConta_banco() != null)
		{
			if (entidade.getConta_banco().length() > 15)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.conta_banco.nao.permitido"));
			}
		}
				
		if (entidade.getDv_agencia() != null)
		{
			if (entidade.getDv_agencia().length() > 15)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dv_agencia.nao.permitido"));
			}
		}
				
		if (entidade.getDv_conta() != null)
		{
			if (entidade.getDv_conta().length() > 15)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dv_conta.nao.permitido"));
			}
		}
				
		if (entidade.getDv_agencia_conta() != null)
		{
			if (entidade.getDv_agencia_conta().length() > 15)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido"));
			}
		}
				
		if (entidade.getOperacao() != null)
		{
			// operacao is the last small numeric column; like banco, its text form may have at
			// most 3 characters.
			if (entidade.getOperacao().toString().length() > 3)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.operacao.nao.permitido"));
			}
		}
				
		if (entidade.getFl_field_01() != null)
		{
			// FL_FIELD_01 is the widest column, at 2000 characters, and the last check. No check
			// follows for dt_ult_alt.
			if (entidade.getFl_field_01().length() > 2000)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
			}
		}
		
	}
	
	/**
	 * Chooses which entity to validate from the operation: the new one on insert, the old one on
	 * delete, and both on update. An operation other than these three runs no checks here.
	 */
	@Override
	protected void validarCampos(Ly_planopgtoespec_aux entidadeVelha, Ly_planopgtoespec_aux entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// validarNull runs before validarTamanhoCampos, so a missing required field is
			// reported even when other fields are also too long.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On delete only the stored values are present, so the old entity must also satisfy
			// the required-field and size rules.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update the new entity is checked in full before the old one, so when both are
			// invalid the error comes from the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks the key against the repository according to the operation. Delete needs a non-null
	 * key that exists. Update checks existence only when the new entity has a key. Insert fails
	 * only when a non-null key already exists. A null key therefore passes update and insert
	 * without a repository call.
	 */
	@Override
	protected void validarPrimaryKey(Ly_planopgtoespec_aux entidadeVelha, Ly_planopgtoespec_aux entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so on delete existePK is never called with a null key.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_planopgtoespec_aux.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.planopgtoespecaux.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The update checks the new entity's key, not the old one's. An update that changes
			// the key therefore requires the new key to exist already.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_planopgtoespec_aux.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.planopgtoespecaux.nao.cadastrado"));
				}
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if (entidadeNova.getPK() != null)
			{	
				// A hit here means a row with this key is already stored, and the insert is
				// refused with the "já cadastrado" message.
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_planopgtoespec_aux.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_planopgtoespec_aux.cadastro.planopgtoespecaux.ja.cadastrado"));
				}
			}
		}
	}

	/**
	 * Runs the pre-insert procedure a_APrI_LY_PLANOPGTOESPEC_AUX when existeEP finds it. Parameter
	 * 1 carries the error text back. Parameters 2 to 28 hold the 27 columns in getDefinicaoColunas
	 * order and are also registered as OUT, so after the call every field of the entity is
	 * replaced by what the procedure returns. The result is that error text, or null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePrI(Ly_planopgtoespec_aux entidade)
	{
		// When the procedure is absent, no connection is requested and the entity is left
		// unchanged.
		if (!this.existeEP("a_APrI_LY_PLANOPGTOESPEC_AUX"))
		{
			return null;
		}
		
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// The call text has 28 placeholders: one for the error text plus one per column.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANOPGTOESPEC_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			// Position 1 is sent as NULL and registered as an OUT VARCHAR below, so its value
			// after execute is whatever the procedure puts there.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			// LANC_DEB goes out through longValue, while the small numeric columns go through
			// shortValue. Both are wrapped in BigDecimal, and a null getter result is sent as
			// null.
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(5, entidade.getAno_inicial() != null ? new BigDecimal(entidade.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getDia_vencimento() != null ? new BigDecimal(entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(8, entidade.getDesc_perc_valor());
			// The three decimal columns are passed as the entity's BigDecimal values, without the
			// rounding that validarTamanhoCampos applies to its local copies.
			stmt.setBigDecimal(9, entidade.getDesconto());
			stmt.setBigDecimal(10, entidade.getPercententrada());
			stmt.setBigDecimal(11, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getPercent_divida_aluno());
			// dt_ult_alt is sent as a java.sql.Timestamp built from the same millisecond value, and
			// a null date is sent as SQL NULL.
			stmt.setTimestamp(13, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt().getTime()) : null);
			// Flag columns are set with setString here, even though they are registered as CHAR
			// further down.
			stmt.setString(14, entidade.getAplicabolsa());
			stmt.setBigDecimal(15, entidade.getNum_parcelas_insc() != null ? new BigDecimal(entidade.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(16, entidade.getFiador());
			stmt.setString(17, entidade.getRateia_restante_divida());
			stmt.setString(18, entidade.getFiador2());
			stmt.setString(19, entidade.getAplicabolsa_rfprinc());
			stmt.setString(20, entidade.getRf_principal());
			stmt.setBigDecimal(21, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(22, entidade.getAgencia());
			stmt.setString(23, entidade.getConta_banco());
			stmt.setString(24, entidade.getDv_agencia());
			stmt.setString(25, entidade.getDv_conta());
			stmt.setString(26, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(27, entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null);
			stmt.setString(28, entidade.getFl_field_01());
			
			// O primeiro é a mensagem de erro, sempre presente como o tipo de VARCHAR
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			
			// Registering 2 to 28 as OUT makes them INOUT parameters. The JDBC types follow the
			// column kinds: VARCHAR for codes and text, NUMERIC for whole numbers, DECIMAL for the
			// three rates, TIMESTAMP for the date and CHAR for the one-character flags.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.DECIMAL);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.DECIMAL);
			stmt.registerOutParameter(13, Types.TIMESTAMP);
			// Positions 14, 17, 19 and 20 are the one-character flag columns, registered as CHAR
			// rather than VARCHAR.
			stmt.registerOutParameter(14, Types.CHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.CHAR);
			stmt.registerOutParameter(20, Types.CHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.NUMERIC);
			stmt.registerOutParameter(28, Types.VARCHAR);

			// Any SQLException from the call, or from reading the OUT values afterwards, leaves
			// the try block and is turned into a TechneApplicationException below.
			stmt.execute();
			
			// Resgatando o valor da mensagem de erro. Se existir
			erro = stmt.getString(1);

			
			// Recuperando o valor dos parâmetros OUT com os valores atualizados
			entidade.setSessao_id(stmt.getString(2));
			entidade.setResp(stmt.getString(3));
			// getLong returns 0 when the procedure leaves LANC_DEB NULL. The other numeric columns
			// are checked with getObject first, so a NULL there stays null.
			entidade.setLanc_deb(stmt.getLong(4));
			entidade.setAno_inicial(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setMes_inicial(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setDia_vencimento(stmt.getObject(7) == null ? null : stmt.getShort(7));
			entidade.setDesc_perc_valor(stmt.getString(8));
			// The decimal and text columns are copied with getBigDecimal and getString, which give
			// null for SQL NULL, so they need no getObject test.
			entidade.setDesconto(stmt.getBigDecimal(9));
			entidade.setPercententrada(stmt.getBigDecimal(10));
			entidade.setNum_parcelas(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setPercent_divida_aluno(stmt.getBigDecimal(12));
			// The date comes back through getTimestamp, so a time of day set by the procedure is
			// kept along with the date.
			entidade.setDt_ult_alt(stmt.getTimestamp(13));
			entidade.setAplicabolsa(stmt.getString(14));
			entidade.setNum_parcelas_insc(stmt.getObject(15) == null ? null : stmt.getShort(15));
			entidade.setFiador(stmt.getString(16));
			entidade.setRateia_restante_divida(stmt.getString(17));
			entidade.setFiador2(stmt.getString(18));
			entidade.setAplicabolsa_rfprinc(stmt.getString(19));
			entidade.setRf_principal(stmt.getString(20));
			entidade.setBanco(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidade.setAgencia(stmt.getString(22));
			entidade.setConta_banco(stmt.getString(23));
			entidade.setDv_agencia(stmt.getString(24));
			entidade.setDv_conta(stmt.getString(25));
			entidade.setDv_agencia_conta(stmt.getString(26));
			entidade.setOperacao(stmt.getObject(27) == null ? null : stmt.getShort(27));
			entidade.setFl_field_01(stmt.getString(28));

			// The caller receives the procedure's error text. By this point the entity has already
			// been updated from the OUT values, whatever that text is.
			return erro;
		}
		
		catch (SQLException e)
		{
			// Whatever the error code, the driver message is rethrown as a
			// TechneApplicationException.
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
	 * Runs the post-insert procedure with the same 28 parameters as the pre-insert call. Only
	 * position 1 is registered as OUT, so the entity is not updated from the procedure and only
	 * the error text comes back.
	 */
	@Override
	protected String executePoI(Ly_planopgtoespec_aux entidade)
	{
		if (!this.existeEP("a_APoI_LY_PLANOPGTOESPEC_AUX"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANOPGTOESPEC_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{	
			
			// The parameter list is built exactly as in executePrI, so moving one column's
			// position means changing both methods.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(5, entidade.getAno_inicial() != null ? new BigDecimal(entidade.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getDia_vencimento() != null ? new BigDecimal(entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(8, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(9, entidade.getDesconto());
			stmt.setBigDecimal(10, entidade.getPercententrada());
			stmt.setBigDecimal(11, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(13, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt().getTime()) : null);
			stmt.setString(14, entidade.getAplicabolsa());
			stmt.setBigDecimal(15, entidade.getNum_parcelas_insc() != null ? new BigDecimal(entidade.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(16, entidade.getFiador());
			stmt.setString(17, entidade.getRateia_restante_divida());
			stmt.setString(18, entidade.getFiador2());
			stmt.setString(19, entidade.getAplicabolsa_rfprinc());
			stmt.setString(20, entidade.getRf_principal());
			stmt.setBigDecimal(21, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(22, entidade.getAgencia());
			stmt.setString(23, entidade.getConta_banco());
			stmt.setString(24, entidade.getDv_agencia());
			stmt.setString(25, entidade.getDv_conta());
			stmt.setString(26, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(27, entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null);
			stmt.setString(28, entidade.getFl_field_01());
			
			// O primeiro é a mensagem de erro, sempre presente como o tipo de VARCHAR
			stmt.registerOutParameter(1, Types.VARCHAR);

			// With no OUT registrations beyond position 1, values the procedure assigns to
			// parameters 2 to 28 are not read back.
			stmt.execute();
			
			// Resgatando o valor da mensagem de erro. Se existir
			erro = stmt.getString(1);
			
			// A null result from getString means the procedure left parameter 1 NULL.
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
	 * Runs the pre-update procedure with 55 parameters: 1 is the error text, 2 to 28 carry the old
	 * entity and 29 to 55 the new one, each block in getDefinicaoColunas order. Only the new block
	 * is registered as OUT, so the procedure can rewrite entidadeNova while entidadeVelha is input
	 * only. The method receives the new entity first, but the call places the old values first.
	 */
	@Override
	protected String executePrU(Ly_planopgtoespec_aux entidadeNova, Ly_planopgtoespec_aux entidadeVelha)
	{
		if (!this.existeEP("a_APrU_LY_PLANOPGTOESPEC_AUX"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// 55 placeholders: one for the error text, then 27 old columns and 27 new columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANOPGTOESPEC_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			// Positions 2 to 28 use entidadeVelha at column index plus 1. For example, LANC_DEB,
			// the third column, sits at position 4.
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getAno_inicial() != null ? new BigDecimal(entidadeVelha.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getMes_inicial() != null ? new BigDecimal(entidadeVelha.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getDia_vencimento() != null ? new BigDecimal(entidadeVelha.getDia_vencimento().shortValue()) : null);
			stmt.setString(8, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(9, entidadeVelha.getDesconto());
			stmt.setBigDecimal(10, entidadeVelha.getPercententrada());
			stmt.setBigDecimal(11, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getPercent_divida_aluno());
			stmt.setTimestamp(13, entidadeVelha.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ult_alt().getTime()) : null);
			stmt.setString(14, entidadeVelha.getAplicabolsa());
			stmt.setBigDecimal(15, entidadeVelha.getNum_parcelas_insc() != null ? new BigDecimal(entidadeVelha.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(16, entidadeVelha.getFiador());
			stmt.setString(17, entidadeVelha.getRateia_restante_divida());
			stmt.setString(18, entidadeVelha.getFiador2());
			stmt.setString(19, entidadeVelha.getAplicabolsa_rfprinc());
			stmt.setString(20, entidadeVelha.getRf_principal());
			stmt.setBigDecimal(21, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(22, entidadeVelha.getAgencia());
			stmt.setString(23, entidadeVelha.getConta_banco());
			stmt.setString(24, entidadeVelha.getDv_agencia());
			stmt.setString(25, entidadeVelha.getDv_conta());
			stmt.setString(26, entidadeVelha.getDv_agencia_conta());
			stmt.setBigDecimal(27, entidadeVelha.getOperacao() != null ? new BigDecimal(entidadeVelha.getOperacao().shortValue()) : null);
			stmt.setString(28, entidadeVelha.getFl_field_01());
			// Positions 29 to 55 repeat the column order for entidadeNova, so column n of the list
			// sits at position n + 28. SESSAO_ID, the first column, is at 29, and FL_FIELD_01, the
			// 27th, is at 55.
			stmt.setString(29, entidadeNova.getSessao_id());
			stmt.setString(30, entidadeNova.getResp());
			stmt.setBigDecimal(31, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(32, entidadeNova.getAno_inicial() != null ? new BigDecimal(entidadeNova.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getMes_inicial() != null ? new BigDecimal(entidadeNova.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(34, entidadeNova.getDia_vencimento() != null ? new BigDecimal(entidadeNova.getDia_vencimento().shortValue()) : null);
			stmt.setString(35, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(36, entidadeNova.getDesconto());
			stmt.setBigDecimal(37, entidadeNova.getPercententrada());
			stmt.setBigDecimal(38, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(39, entidadeNova.getPercent_divida_aluno());
			stmt.setTimestamp(40, entidadeNova.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ult_alt().getTime()) : null);
			stmt.setString(41, entidadeNova.getAplicabolsa());
			stmt.setBigDecimal(42, entidadeNova.getNum_parcelas_insc() != null ? new BigDecimal(entidadeNova.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(43, entidadeNova.getFiador());
			stmt.setString(44, entidadeNova.getRateia_restante_divida());
			stmt.setString(45, entidadeNova.getFiador2());
			stmt.setString(46, entidadeNova.getAplicabolsa_rfprinc());
			stmt.setString(47, entidadeNova.getRf_principal());
			stmt.setBigDecimal(48, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(49, entidadeNova.getAgencia());
			stmt.setString(50, entidadeNova.getConta_banco());
			stmt.setString(51, entidadeNova.getDv_agencia());
			stmt.setString(52, entidadeNova.getDv_conta());
			stmt.setString(53, entidadeNova.getDv_agencia_conta());
			stmt.setBigDecimal(54, entidadeNova.getOperacao() != null ? new BigDecimal(entidadeNova.getOperacao().shortValue()) : null);
			stmt.setString(55, entidadeNova.getFl_field_01());
			
			// O primeiro é a mensagem de erro, sempre presente como o tipo de VARCHAR
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			
			// Registration starts at 29. Positions 2 to 28 are not registered, so the old values
			// are never read back.
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.NUMERIC);
			stmt.registerOutParameter(32, Types.NUMERIC);
			stmt.registerOutParameter(33, Types.NUMERIC);
			stmt.registerOutParameter(34, Types.NUMERIC);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.DECIMAL);
			stmt.registerOutParameter(37, Types.DECIMAL);
			stmt.registerOutParameter(38, Types.NUMERIC);
			stmt.registerOutParameter(39, Types.DECIMAL);
			stmt.registerOutParameter(40, Types.TIMESTAMP);
			stmt.registerOutParameter(41, Types.CHAR);
			stmt.registerOutParameter(42, Types.NUMERIC);
			stmt.registerOutParameter(43, Types.VARCHAR);
			stmt.registerOutParameter(44, Types.CHAR);
			stmt.registerOutParameter(45, Types.VARCHAR);
			stmt.registerOutParameter(46, Types.CHAR);
			stmt.registerOutParameter(47, Types.CHAR);
			stmt.registerOutParameter(48, Types.NUMERIC);
			stmt.registerOutParameter(49, Types.VARCHAR);
			stmt.registerOutParameter(50, Types.VARCHAR);
			stmt.registerOutParameter(51, Types.VARCHAR);
			stmt.registerOutParameter(52, Types.VARCHAR);
			stmt.registerOutParameter(53, Types.VARCHAR);
			stmt.registerOutParameter(54, Types.NUMERIC);
			stmt.registerOutParameter(55, Types.VARCHAR);

			stmt.execute();
			
			// Resgatando o valor da mensagem de erro. Se existir
			erro = stmt.getString(1);

			
			// Recuperando o valor dos parâmetros OUT com os valores atualizados
			entidadeNova.setSessao_id(stmt.getString(29));
			entidadeNova.setResp(stmt.getString(30));
			// As in the pre-insert call, a NULL LANC_DEB arrives here as 0; the other numeric OUT
			// values keep null.
			entidadeNova.setLanc_deb(stmt.getLong(31));
			entidadeNova.setAno_inicial(stmt.getObject(32) == null ? null : stmt.getShort(32));
			entidadeNova.setMes_inicial(stmt.getObject(33) == null ? null : stmt.getShort(33));
			entidadeNova.setDia_vencimento(stmt.getObject(34) == null ? null : stmt.getShort(34));
			entidadeNova.setDesc_perc_valor(stmt.getString(35));
			entidadeNova.setDesconto(stmt.getBigDecimal(36));
			entidadeNova.setPercententrada(stmt.getBigDecimal(37));
			entidadeNova.setNum_parcelas(stmt.getObject(38) == null ? null : stmt.getShort(38));
			entidadeNova.setPercent_divida_aluno(stmt.getBigDecimal(39));
			// The timestamp from position 40 replaces entidadeNova's DT_ULT_ALT, so a value set by
			// the procedure is what the entity holds afterwards.
			entidadeNova.setDt_ult_alt(stmt.getTimestamp(40));
			entidadeNova.setAplicabolsa(stmt.getString(41));
			entidadeNova.setNum_parcelas_insc(stmt.getObject(42) == null ? null : stmt.getShort(42));
			entidadeNova.setFiador(stmt.getString(43));
			entidadeNova.setRateia_restante_divida(stmt.getString(44));
			entidadeNova.setFiador2(stmt.getString(45));
			entidadeNova.setAplicabolsa_rfprinc(stmt.getString(46));
			entidadeNova.setRf_principal(stmt.getString(47));
			entidadeNova.setBanco(stmt.getObject(48) == null ? null : stmt.getShort(48));
			entidadeNova.setAgencia(stmt.getString(49));
			entidadeNova.setConta_banco(stmt.getString(50));
			entidadeNova.setDv_agencia(stmt.getString(51));
			entidadeNova.setDv_conta(stmt.getString(52));
			entidadeNova.setDv_agencia_conta(stmt.getString(53));
			entidadeNova.setOperacao(stmt.getObject(54) == null ? null : stmt.getShort(54));
			entidadeNova.setFl_field_01(stmt.getString(55));

			// As in executePrI, entidadeNova is updated before the error text is returned, even
			// when that text is not null.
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
	 * Runs the post-update procedure with the same 55-parameter layout as executePrU, old values
	 * first and new values from position 29. Only the error text at position 1 is read back, so
	 * neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_planopgtoespec_aux entidadeNova, Ly_planopgtoespec_aux entidadeVelha)
	{
		if (!this.existeEP("a_APoU_LY_PLANOPGTOESPEC_AUX"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANOPGTOESPEC_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{	
			
			// This block must stay in step with executePrU: both list the old entity at 2 to 28
			// and the new entity at 29 to 55.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getAno_inicial() != null ? new BigDecimal(entidadeVelha.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getMes_inicial() != null ? new BigDecimal(entidadeVelha.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getDia_vencimento() != null ? new BigDecimal(entidadeVelha.getDia_vencimento().shortValue()) : null);
			stmt.setString(8, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(9, entidadeVelha.getDesconto());
			stmt.setBigDecimal(10, entidadeVelha.getPercententrada());
			stmt.setBigDecimal(11, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getPercent_divida_aluno());
			stmt.setTimestamp(13, entidadeVelha.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ult_alt().getTime()) : null);
			stmt.setString(14, entidadeVelha.getAplicabolsa());
			stmt.setBigDecimal(15, entidadeVelha.getNum_parcelas_insc() != null ? new BigDecimal(entidadeVelha.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(16, entidadeVelha.getFiador());
			stmt.setString(17, entidadeVelha.getRateia_restante_divida());
			stmt.setString(18, entidadeVelha.getFiador2());
			stmt.setString(19, entidadeVelha.getAplicabolsa_rfprinc());
			stmt.setString(20, entidadeVelha.getRf_principal());
			stmt.setBigDecimal(21, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(22, entidadeVelha.getAgencia());
			stmt.setString(23, entidadeVelha.getConta_banco());
			stmt.setString(24, entidadeVelha.getDv_agencia());
			stmt.setString(25, entidadeVelha.getDv_conta());
			stmt.setString(26, entidadeVelha.getDv_agencia_conta());
			stmt.setBigDecimal(27, entidadeVelha.getOperacao() != null ? new BigDecimal(entidadeVelha.getOperacao().shortValue()) : null);
			stmt.setString(28, entidadeVelha.getFl_field_01());
			stmt.setString(29, entidadeNova.getSessao_id());
			stmt.setString(30, entidadeNova.getResp());
			stmt.setBigDecimal(31, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(32, entidadeNova.getAno_inicial() != null ? new BigDecimal(entidadeNova.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getMes_inicial() != null ? new BigDecimal(entidadeNova.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(34, entidadeNova.getDia_vencimento() != null ? new BigDecimal(entidadeNova.getDia_vencimento().shortValue()) : null);
			stmt.setString(35, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(36, entidadeNova.getDesconto());
			stmt.setBigDecimal(37, entidadeNova.getPercententrada());
			stmt.setBigDecimal(38, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(39, entidadeNova.getPercent_divida_aluno());
			stmt.setTimestamp(40, entidadeNova.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ult_alt().getTime()) : null);
			stmt.setString(41, entidadeNova.getAplicabolsa());
			stmt.setBigDecimal(42, entidadeNova.getNum_parcelas_insc() != null ? new BigDecimal(entidadeNova.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(43, entidadeNova.getFiador());
			stmt.setString(44, entidadeNova.getRateia_restante_divida());
			stmt.setString(45, entidadeNova.getFiador2());
			stmt.setString(46, entidadeNova.getAplicabolsa_rfprinc());
			stmt.setString(47, entidadeNova.getRf_principal());
			stmt.setBigDecimal(48, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(49, entidadeNova.getAgencia());
			stmt.setString(50, entidadeNova.getConta_banco());
			stmt.setString(51, entidadeNova.getDv_agencia());
			stmt.setString(52, entidadeNova.getDv_conta());
			stmt.setString(53, entidadeNova.getDv_agencia_conta());
			stmt.setBigDecimal(54, entidadeNova.getOperacao() != null ? new BigDecimal(entidadeNova.getOperacao().shortValue()) : null);
			stmt.setString(55, entidadeNova.getFl_field_01());
			
			// O primeiro é a mensagem de erro, sempre presente como o tipo de VARCHAR
			stmt.registerOutParameter(1, Types.VARCHAR);

			// After execute only parameter 1 is read; the OUT registrations of executePrU have no
			// counterpart here.
			stmt.execute();
			
			// Resgatando o valor da mensagem de erro. Se existir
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
	 * Runs the pre-delete procedure with the single-entity layout of executePrI: error text at 1
	 * and the 27 columns at 2 to 28, all registered as OUT. The entity being deleted is
	 * overwritten from the OUT values before the error text is returned.
	 */
	@Override
	protected String executePrD(Ly_planopgtoespec_aux entidade)
	{
		if (!this.existeEP("a_APrD_LY_PLANOPGTOESPEC_AUX"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANOPGTOESPEC_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			// Position 1 starts as NULL; a non-null text after execute is what the method returns.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(5, entidade.getAno_inicial() != null ? new BigDecimal(entidade.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getDia_vencimento() != null ? new BigDecimal(entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(8, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(9, entidade.getDesconto());
			stmt.setBigDecimal(10, entidade.getPercententrada());
			stmt.setBigDecimal(11, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(13, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt().getTime()) : null);
			stmt.setString(14, entidade.getAplicabolsa());
			stmt.setBigDecimal(15, entidade.getNum_parcelas_insc() != null ? new BigDecimal(entidade.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(16, entidade.getFiador());
			stmt.setString(17, entidade.getRateia_restante_divida());
			stmt.setString(18, entidade.getFiador2());
			stmt.setString(19, entidade.getAplicabolsa_rfprinc());
			stmt.setString(20, entidade.getRf_principal());
			stmt.setBigDecimal(21, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(22, entidade.getAgencia());
			stmt.setString(23, entidade.getConta_banco());
			stmt.setString(24, entidade.getDv_agencia());
			stmt.setString(25, entidade.getDv_conta());
			stmt.setString(26, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(27, entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null);
			stmt.setString(28, entidade.getFl_field_01());
			
			// O primeiro é a mensagem de erro, sempre presente como o tipo de VARCHAR
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			
			// Types are registered exactly as in executePrI, so each column comes back through the
			// same JDBC kind it has on insert.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.DECIMAL);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.DECIMAL);
			stmt.registerOutParameter(13, Types.TIMESTAMP);
			stmt.registerOutParameter(14, Types.CHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.CHAR);
			stmt.registerOutParameter(20, Types.CHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.NUMERIC);
			stmt.registerOutParameter(28, Types.VARCHAR);

			stmt.execute();
			
			// Resgatando o valor da mensagem de erro. Se existir
			erro = stmt.getString(1);

			
			// Recuperando o valor dos parâmetros OUT com os valores atualizados
			entidade.setSessao_id(stmt.getString(2));
			entidade.setResp(stmt.getString(3));
			// A NULL LANC_DEB is copied back as 0, because getLong returns 0 for SQL NULL; the
			// other numeric columns keep null.
			entidade.setLanc_deb(stmt.getLong(4));
			entidade.setAno_inicial(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setMes_inicial(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setDia_vencimento(stmt.getObject(7) == null ? null : stmt.getShort(7));
			entidade.setDesc_perc_valor(stmt.getString(8));
			entidade.setDesconto(stmt.getBigDecimal(9));
			entidade.setPercententrada(stmt.getBigDecimal(10));
			entidade.setNum_parcelas(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setPercent_divida_aluno(stmt.getBigDecimal(12));
			// DT_ULT_ALT is replaced by the procedure's timestamp on delete as well.
			entidade.setDt_ult_alt(stmt.getTimestamp(13));
			entidade.setAplicabolsa(stmt.getString(14));
			entidade.setNum_parcelas_insc(stmt.getObject(15) == null ? null : stmt.getShort(15));
			entidade.setFiador(stmt.getString(16));
			entidade.setRateia_restante_divida(stmt.getString(17));
			entidade.setFiador2(stmt.getString(18));
			entidade.setAplicabolsa_rfprinc(stmt.getString(19));
			entidade.setRf_principal(stmt.getString(20));
			entidade.setBanco(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidade.setAgencia(stmt.getString(22));
			entidade.setConta_banco(stmt.getString(23));
			entidade.setDv_agencia(stmt.getString(24));
			entidade.setDv_conta(stmt.getString(25));
			entidade.setDv_agencia_conta(stmt.getString(26));
			entidade.setOperacao(stmt.getObject(27) == null ? null : stmt.getShort(27));
			entidade.setFl_field_01(stmt.getString(28));

			// Returns the error text after the entity has been refreshed from parameters 2 to 28.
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
	 * Runs the post-delete procedure with the 28-parameter layout and reads back only the error
	 * text, leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_planopgtoespec_aux entidade)
	{
		if (!this.existeEP("a_APoD_LY_PLANOPGTOESPEC_AUX"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANOPGTOESPEC_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{	
			
			// The input block matches executePrD, so the post-delete procedure sees the entity as
			// it stands when this method is called.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(5, entidade.getAno_inicial() != null ? new BigDecimal(entidade.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getDia_vencimento() != null ? new BigDecimal(entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(8, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(9, entidade.getDesconto());
			stmt.setBigDecimal(10, entidade.getPercententrada());
			stmt.setBigDecimal(11, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(13, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt().getTime()) : null);
			stmt.setString(14, entidade.getAplicabolsa());
			stmt.setBigDecimal(15, entidade.getNum_parcelas_insc() != null ? new BigDecimal(entidade.getNum_parcelas_insc().shortValue()) : null);
			stmt.setString(16, entidade.getFiador());
			stmt.setString(17, entidade.getRateia_restante_divida());
			stmt.setString(18, entidade.getFiador2());
			stmt.setString(19, entidade.getAplicabolsa_rfprinc());
			stmt.setString(20, entidade.getRf_principal());
			stmt.setBigDecimal(21, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(22, entidade.getAgencia());
			stmt.setString(23, entidade.getConta_banco());
			stmt.setString(24, entidade.getDv_agencia());
			stmt.setString(25, entidade.getDv_conta());
			stmt.setString(26, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(27, entidade.getOperacao() != null ? new BigDecimal(entidade.getOperacao().shortValue()) : null);
			stmt.setString(28, entidade.getFl_field_01());
			
			// O primeiro é a mensagem de erro, sempre presente como o tipo de VARCHAR
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Only parameter 1 is registered, so nothing but the error text comes back.
			stmt.execute();
			
			// Resgatando o valor da mensagem de erro. Se existir
			erro = stmt.getString(1);
			
			// Returns null when the procedure leaves the error parameter NULL; any other text is
			// passed to the caller as it is.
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
