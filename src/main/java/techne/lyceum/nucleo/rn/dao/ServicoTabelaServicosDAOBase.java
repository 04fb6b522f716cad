/*
 * Supplies the table-specific rules for LY_TABELA_SERVICOS rows. These are a column list, checks
 * that required fields are present and within size, primary and foreign key checks through the
 * repository, and calls to optional stored procedures before and after insertion, update and
 * removal. Every validation failure throws LyceumException with text from getErrorMessage, which
 * prefers a localized message from MensagemLyceum and otherwise uses a built-in Portuguese
 * sentence. The validation methods receive an old entity, a new entity and an OperacaoDAO value,
 * and act only for the operations they test for. Parameter positions in every procedure call
 * follow the column order of getDefinicaoColunas, so adding or moving a column means changing the
 * list, the call texts, the setters, the out registrations and the read-backs together.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;

/**
 * Abstract, so only a concrete subclass can be instantiated, and every method here can be
 * overridden there. The type argument Ly_tabela_servicos is the entity that each validation and
 * procedure method reads through its getters. The before-procedure methods also write it back
 * through its setters.
 */
public abstract class ServicoTabelaServicosDAOBase extends ServicoDAO<Ly_tabela_servicos>
{
	/**
	 * Returns the fixed table name. The six procedure names below end with the same upper-case
	 * name, but they are written out as literals and are not built from this method.
	 */
	public String getTabela()
	{
		return "LY_TABELA_SERVICOS";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column and three keys in each map.
	 * nomeColuna holds the column name, tipoColuna a type name and tamanhoColuna an Integer size.
	 * The list has 37 entries. Their order is the order of procedure parameters 2 to 38 in the
	 * single-row calls, and of 2 to 38 and 39 to 75 in the update calls. Those calls use fixed
	 * positions, so reordering entries here without reordering them breaks the mapping.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// A fresh mutable ArrayList is created per call, so a caller that edits the returned list
		// changes only its own copy.
		List<DataMap> listaColunas = new ArrayList();
		// SERVICO has size 20. It is the first field validarNull requires, and its value is what
		// every reference check matches against the SERVICO column of the child tables.
		DataMap servico = new DataMap();
		servico.put("nomeColuna","SERVICO");
		servico.put("tipoColuna","T_CODIGO");
		servico.put("tamanhoColuna",20);
		listaColunas.add(servico);
		// CODIGO_LANC may be null. When it is set, validarForeignKeyFkLyTabelTabservCLyCodL
		// requires it to exist in LY_COD_LANC on insertion and on any update that changes it.
		DataMap codigo_lanc = new DataMap();
		codigo_lanc.put("nomeColuna","CODIGO_LANC");
		codigo_lanc.put("tipoColuna","T_CODIGO");
		codigo_lanc.put("tamanhoColuna",20);
		listaColunas.add(codigo_lanc);
		// DESCRICAO is required and limited to 100 characters, the same limit validarTamanhoCampos
		// enforces.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFALARGE");
		descricao.put("tamanhoColuna",100);
		listaColunas.add(descricao);
		// CUSTO_UNITARIO is the only decimal column. Its size of 14 is the total digit limit that
		// validarTamanhoCampos applies after rounding to six decimal places, and it is optional.
		DataMap custo_unitario = new DataMap();
		custo_unitario.put("nomeColuna","CUSTO_UNITARIO");
		custo_unitario.put("tipoColuna","decimal");
		custo_unitario.put("tamanhoColuna",14);
		listaColunas.add(custo_unitario);
		// SOLICITAVEL is one of several one-character T_SIMNAO flags. Like the others, it is
		// checked only for a length above 1, never for which character it holds. It is also one of
		// the required fields.
		DataMap solicitavel = new DataMap();
		solicitavel.put("nomeColuna","SOLICITAVEL");
		solicitavel.put("tipoColuna","T_SIMNAO");
		solicitavel.put("tamanhoColuna",1);
		listaColunas.add(solicitavel);
		// SISTEMA allows up to 12 characters and is optional.
		DataMap sistema = new DataMap();
		sistema.put("nomeColuna","SISTEMA");
		sistema.put("tipoColuna","T_SISTEMA");
		sistema.put("tamanhoColuna",12);
		listaColunas.add(sistema);
		// GRUPO_RELATORIO allows up to 50 characters and is optional.
		DataMap grupo_relatorio = new DataMap();
		grupo_relatorio.put("nomeColuna","GRUPO_RELATORIO");
		grupo_relatorio.put("tipoColuna","T_GRUPO_RELATORIO");
		grupo_relatorio.put("tamanhoColuna",50);
		listaColunas.add(grupo_relatorio);
		// RELATORIO carries the plain SQL type name varchar rather than a T_ domain name.
		// tipoColuna mixes both kinds of name across this list, so code reading it sees either
		// form.
		DataMap relatorio = new DataMap();
		relatorio.put("nomeColuna","RELATORIO");
		relatorio.put("tipoColuna","varchar");
		relatorio.put("tamanhoColuna",50);
		listaColunas.add(relatorio);
		// REVISAO_PROVA is a one-character flag that validarNull requires, unlike most of the
		// other flags.
		DataMap revisao_prova = new DataMap();
		revisao_prova.put("nomeColuna","REVISAO_PROVA");
		revisao_prova.put("tipoColuna","T_SIMNAO");
		revisao_prova.put("tamanhoColuna",1);
		listaColunas.add(revisao_prova);
		// PRAZO_ENTREGA, T_NUMERO_PEQUENO with size 3, is a Short on the entity. The size becomes
		// a limit of three characters on its decimal text, sign included. It is the only numeric
		// column that validarNull requires.
		DataMap prazo_entrega = new DataMap();
		prazo_entrega.put("nomeColuna","PRAZO_ENTREGA");
		prazo_entrega.put("tipoColuna","T_NUMERO_PEQUENO");
		prazo_entrega.put("tamanhoColuna",3);
		listaColunas.add(prazo_entrega);
		// PAGAMENTO_PRE_EXECUCAO is typed char instead of T_SIMNAO. It still gets the same
		// one-character length check and is not required.
		DataMap pagamento_pre_execucao = new DataMap();
		pagamento_pre_execucao.put("nomeColuna","PAGAMENTO_PRE_EXECUCAO");
		pagamento_pre_execucao.put("tipoColuna","char");
		pagamento_pre_execucao.put("tamanhoColuna",1);
		listaColunas.add(pagamento_pre_execucao);
		// IMPRIME_VIA_WEB is an optional one-character flag.
		DataMap imprime_via_web = new DataMap();
		imprime_via_web.put("nomeColuna","IMPRIME_VIA_WEB");
		imprime_via_web.put("tipoColuna","T_SIMNAO");
		imprime_via_web.put("tamanhoColuna",1);
		listaColunas.add(imprime_via_web);
		// NUM_SOLICIT_NAO_PAGAS is an optional Short with the same three-character text limit as
		// PRAZO_ENTREGA.
		DataMap num_solicit_nao_pagas = new DataMap();
		num_solicit_nao_pagas.put("nomeColuna","NUM_SOLICIT_NAO_PAGAS");
		num_solicit_nao_pagas.put("tipoColuna","T_NUMERO_PEQUENO");
		num_solicit_nao_pagas.put("tamanhoColuna",3);
		listaColunas.add(num_solicit_nao_pagas);
		// SOLICITAVEL_WEB is the last of the fields validarNull requires.
		DataMap solicitavel_web = new DataMap();
		solicitavel_web.put("nomeColuna","SOLICITAVEL_WEB");
		solicitavel_web.put("tipoColuna","T_SIMNAO");
		solicitavel_web.put("tamanhoColuna",1);
		listaColunas.add(solicitavel_web);
		// TIPO_SERVICO allows up to 20 characters and is optional.
		DataMap tipo_servico = new DataMap();
		tipo_servico.put("nomeColuna","TIPO_SERVICO");
		tipo_servico.put("tipoColuna","varchar");
		tipo_servico.put("tamanhoColuna",20);
		listaColunas.add(tipo_servico);
		// MAX_QTDE_SOLIC is an optional Short limited to three characters of text.
		DataMap max_qtde_solic = new DataMap();
		max_qtde_solic.put("nomeColuna","MAX_QTDE_SOLIC");
		max_qtde_solic.put("tipoColuna","T_NUMERO_PEQUENO");
		max_qtde_solic.put("tamanhoColuna",3);
		listaColunas.add(max_qtde_solic);
		// EXIGE_AUTORIZACAO is the first of a run of optional one-character flags that ends with
		// VISUALIZACAO_SETOR.
		DataMap exige_autorizacao = new DataMap();
		exige_autorizacao.put("nomeColuna","EXIGE_AUTORIZACAO");
		exige_autorizacao.put("tipoColuna","T_SIMNAO");
		exige_autorizacao.put("tamanhoColuna",1);
		listaColunas.add(exige_autorizacao);
		DataMap refaz_contrato = new DataMap();
		refaz_contrato.put("nomeColuna","REFAZ_CONTRATO");
		refaz_contrato.put("tipoColuna","T_SIMNAO");
		refaz_contrato.put("tamanhoColuna",1);
		listaColunas.add(refaz_contrato);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_SIMNAO");
		aluno.put("tamanhoColuna",1);
		listaColunas.add(aluno);
		DataMap docente = new DataMap();
		docente.put("nomeColuna","DOCENTE");
		docente.put("tipoColuna","T_SIMNAO");
		docente.put("tamanhoColuna",1);
		listaColunas.add(docente);
		DataMap obs_visivel = new DataMap();
		obs_visivel.put("nomeColuna","OBS_VISIVEL");
		obs_visivel.put("tipoColuna","T_SIMNAO");
		obs_visivel.put("tamanhoColuna",1);
		listaColunas.add(obs_visivel);
		DataMap visualizacao_setor = new DataMap();
		visualizacao_setor.put("nomeColuna","VISUALIZACAO_SETOR");
		visualizacao_setor.put("tipoColuna","T_SIMNAO");
		visualizacao_setor.put("tamanhoColuna",1);
		listaColunas.add(visualizacao_setor);
		// PRAZO_CANCELAMENTO is T_NUMERO with size 10. It is a Long on the entity and is checked
		// as at most ten characters of decimal text.
		DataMap prazo_cancelamento = new DataMap();
		prazo_cancelamento.put("nomeColuna","PRAZO_CANCELAMENTO");
		prazo_cancelamento.put("tipoColuna","T_NUMERO");
		prazo_cancelamento.put("tamanhoColuna",10);
		listaColunas.add(prazo_cancelamento);
		// PERMITE_ANEXOS and ATIVO, which follows, are optional one-character flags.
		DataMap permite_anexos = new DataMap();
		permite_anexos.put("nomeColuna","PERMITE_ANEXOS");
		permite_anexos.put("tipoColuna","T_SIMNAO");
		permite_anexos.put("tamanhoColuna",1);
		listaColunas.add(permite_anexos);
		DataMap ativo = new DataMap();
		ativo.put("nomeColuna","ATIVO");
		ativo.put("tipoColuna","T_SIMNAO");
		ativo.put("tamanhoColuna",1);
		listaColunas.add(ativo);
		// TIPO allows up to 40 characters and is optional.
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna","TIPO");
		tipo.put("tipoColuna","varchar");
		tipo.put("tamanhoColuna",40);
		listaColunas.add(tipo);
		// FL_FIELD_01 through FL_FIELD_10 share one definition: T_ALFAEXTRALARGE, up to 2000
		// characters, all optional. They take procedure positions 28 to 37 in the single-row
		// calls.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna","FL_FIELD_01");
		fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna","FL_FIELD_02");
		fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna","FL_FIELD_03");
		fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna","FL_FIELD_04");
		fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna","FL_FIELD_05");
		fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_05);
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna","FL_FIELD_06");
		fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_06);
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna","FL_FIELD_07");
		fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_07);
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna","FL_FIELD_08");
		fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_08);
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna","FL_FIELD_09");
		fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_09);
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna","FL_FIELD_10");
		fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_10);
		// TIPO_MAX_QTDE_SOLIC is the last column. It maps to procedure parameter 38 in the
		// single-row calls and to 75 in the update calls.
		DataMap tipo_max_qtde_solic = new DataMap();
		tipo_max_qtde_solic.put("nomeColuna","TIPO_MAX_QTDE_SOLIC");
		tipo_max_qtde_solic.put("tipoColuna","varchar");
		tipo_max_qtde_solic.put("tamanhoColuna",20);
		listaColunas.add(tipo_max_qtde_solic);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each listed key it asks MensagemLyceum for that key.
	 * If the lookup returns something other than the key itself, that localized text is returned.
	 * If it returns the key unchanged, this is taken as no entry, and the built-in Portuguese
	 * sentence is returned instead. Any key not listed comes back as given. A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave)
	{
		// The keys are compared one by one in sequence, and the first match returns. A key near
		// the end of the chain is therefore only reached after every earlier comparison fails.
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.campo.servico.nao.informado"))
		{
			// MensagemLyceum.get is called here and again on the next line when the test passes,
			// so the text returned comes from the second lookup.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				// Reached only when MensagemLyceum.get returned the key unchanged. This is how the
				// method tells that no localized text exists for the key.
				return "Campo servico não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.servico.nao.permitido"))
		{
			// Size messages like this one are raised by validarTamanhoCampos. Presence messages,
			// such as the servico one above, come from validarNull.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo servico não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.codigo_lanc.nao.permitido"))
		{
			// codigo_lanc has only a size message, because validarNull does not require it.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo codigo_lanc não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.campo.descricao.nao.informado"))
		{
			// The descricao presence message is the second one validarNull can raise, after
			// servico.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo descricao não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo descricao não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.custo_unitario.nao.permitido"))
		{
			// This custo_unitario size message is the one validarTamanhoCampos raises when the
			// rounded value has more than 14 significant digits.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo custo_unitario não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.precisao.campo.custo_unitario.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Precisão do campo custo_unitario não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.campo.solicitavel.nao.informado"))
		{
			// solicitavel has both a presence and a size message, as do servico, descricao,
			// revisao_prova, prazo_entrega and solicitavel_web.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo solicitavel não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.solicitavel.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo solicitavel não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.sistema.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo sistema não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.grupo_relatorio.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo grupo_relatorio não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.relatorio.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo relatorio não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.campo.revisao_prova.nao.informado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo revisao_prova não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.revisao_prova.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo revisao_prova não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.campo.prazo_entrega.nao.informado"))
		{
			// prazo_entrega is the only numeric column with a presence message. The other numeric
			// columns accept null.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo prazo_entrega não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.prazo_entrega.nao.permitido"))
		{
			// The prazo_entrega size message covers decimal text longer than three characters, for
			// example 1000 or -100.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo prazo_entrega não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.pagamento_pre_execucao.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo pagamento_pre_execucao não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.imprime_via_web.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo imprime_via_web não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.num_solicit_nao_pagas.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo num_solicit_nao_pagas não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.campo.solicitavel_web.nao.informado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo solicitavel_web não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.solicitavel_web.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo solicitavel_web não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.tipo_servico.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tipo_servico não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.max_qtde_solic.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo max_qtde_solic não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.exige_autorizacao.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo exige_autorizacao não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.refaz_contrato.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo refaz_contrato não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo aluno não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.docente.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo docente não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.obs_visivel.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo obs_visivel não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.visualizacao_setor.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo visualizacao_setor não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.prazo_cancelamento.nao.permitido"))
		{
			// The prazo_cancelamento size message covers decimal text longer than ten characters.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo prazo_cancelamento não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.permite_anexos.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo permite_anexos não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.ativo.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo ativo não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.tipo.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tipo não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			// The ten fl_field size messages share one pattern, and each is raised for text over
			// 2000 characters.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.tipo_max_qtde_solic.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tipo_max_qtde_solic não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tabelaservicos.nao.cadastrado"))
		{
			// Returned by validarPrimaryKey for a removal whose old key is null or not found, and
			// for an update whose new key is set but not found.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "TabelaServicos não cadastrado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.tabelaservicos.ja.cadastrado"))
		{
			// Returned by validarPrimaryKey when an insertion's key already exists.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "TabelaServicos já cadastrado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.tabelaservicos"))
		{
			// Reached through a key that the CODIGO_LANC check builds from the operation's
			// lowercase text. It matches this branch only when that text is insercao.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe CodLanc associado a TabelaServicos.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.tabelaservicos"))
		{
			// Matched when the CODIGO_LANC check fails during an update and the operation's
			// lowercase text is alteracao.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe CodLanc associado a TabelaServicos.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.alunoservico"))
		{
			// The remocao keys from here on are built by the reference checks, one per child
			// table. Each names the table whose rows still point at the service.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a AlunoServico.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.alunoservico"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a AlunoServico.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.curriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a Curriculo.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.curriculo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a Curriculo.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.disciplina"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a Disciplina.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.disciplina"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a Disciplina.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.documentosnecessarios"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a DocumentosNecessarios.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.documentosnecessarios"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a DocumentosNecessarios.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.servicosextras"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ServicosExtras.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.servicosextras"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ServicosExtras.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.fluxodeandamento"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a FluxoDeAndamento.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.fluxodeandamento"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a FluxoDeAndamento.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.itenssolicitserv"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ItensSolicitServ.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.itenssolicitserv"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ItensSolicitServ.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.kitservicos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a KitServicos.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.kitservicos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a KitServicos.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.obsservonline"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ObsServOnline.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.obsservonline"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ObsServOnline.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.parametrosservicos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ParametrosServicos.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.parametrosservicos"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ParametrosServicos.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.serie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a Serie.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.serie"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a Serie.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.servicovalidacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ServicoValidacao.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.servicovalidacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ServicoValidacao.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.servicorestrito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ServicoRestrito.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.servicorestrito"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ServicoRestrito.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.servicoonline"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ServicoOnline.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.servicoonline"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ServicoOnline.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.gestoresserv"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a GestoresServ.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.gestoresserv"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a GestoresServ.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.valorservperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ValorServPeriodo.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.valorservperiodo"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ValorServPeriodo.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.tipoocorservico"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a TipoOcorServico.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.tipoocorservico"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a TipoOcorServico.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.remocao.nao.permitida.existe.tabelaservicos.associado.a.servicoobservacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TabelaServicos associado a ServicoObservacao.";
			}
		}
		else
		if(chave.equals("lyceum.ly_tabela_servicos.cadastro.alteracao.nao.permitida.existe.tabelaservicos.associado.a.servicoobservacao"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TabelaServicos associado a ServicoObservacao.";
			}
		}
		else
		{
			// Keys not listed pass through unchanged. A mistyped key therefore appears in the
			// exception text as the raw key instead of causing a separate failure.
			return chave;
		}
	}

	/**
	 * Throws LyceumException for the first required field that Validacoes.ehNullOuVazio flags. The
	 * order is servico, descricao, solicitavel, revisao_prova, prazo_entrega, solicitavel_web, and
	 * only the first missing field is reported.
	 */
	protected void validarNull(Ly_tabela_servicos entidade,boolean validaIdentity)
	{
		// An entity missing both servico and descricao yields only the servico message. The caller
		// must fix fields one at a time.
		if(Validacoes.ehNullOuVazio(entidade.getServico()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.campo.servico.nao.informado"));
		}
		// descricao is checked second, so its message appears only once servico is present.
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.campo.descricao.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getSolicitavel()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.campo.solicitavel.nao.informado"));
		}
		// revisao_prova is required even though most other one-character flags are optional.
		if(Validacoes.ehNullOuVazio(entidade.getRevisao_prova()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.campo.revisao_prova.nao.informado"));
		}
		// prazo_entrega is a Short passed to the same helper as the strings. It is the one numeric
		// value rejected here when missing.
		if(Validacoes.ehNullOuVazio(entidade.getPrazo_entrega()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.campo.prazo_entrega.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getSolicitavel_web()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.campo.solicitavel_web.nao.informado"));
		}
	}

	/**
	 * Each check applies only when the value is non-null, so absence is never a size error here;
	 * presence belongs to validarNull. Checks run in column order and stop at the first oversized
	 * field. String limits compare String.length(), which counts UTF-16 code units, so a character
	 * outside the Basic Multilingual Plane counts as two.
	 */
	protected void validarTamanhoCampos(Ly_tabela_servicos entidade)
	{
		// A 21-character servico throws here, and exactly 20 passes.
		if(entidade.getServico()!=null && entidade.getServico().length()>20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		// codigo_lanc has the same 20-character limit as servico.
		if(entidade.getCodigo_lanc()!=null && entidade.getCodigo_lanc().length()>20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
		}
		if(entidade.getDescricao()!=null && entidade.getDescricao().length()>100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		// The rounding below produces new BigDecimal values in this local variable. The entity's
		// own custo_unitario stays as it was, and only this check sees the rounded form.
		BigDecimal number = entidade.getCusto_unitario();
		// This guard keeps setScale from being called on a null value. A missing cost is allowed
		// because the column is optional.
		if(!Validacoes.ehNullOuVazio(number))
		{
			// Rounding to six decimals with HALF_UP, then dropping trailing zeros, leaves only the
			// significant digits. For 12345678.1234567 this gives 12345678.123457, which has 14
			// digits and passes. For 1234567890.12345 it stays at 15 digits and fails.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			// precision counts significant digits on both sides of the decimal point, so 14 is a
			// total digit count, not an integer-part limit.
			if (number != null && number.precision() > 14)
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.custo_unitario.nao.permitido"));
			}
		}
		// The one-character flags, here and below, throw only for a length of 2 or more. An empty
		// string passes this method and is left to validarNull for the required flags.
		if(entidade.getSolicitavel()!=null && entidade.getSolicitavel().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.solicitavel.nao.permitido"));
		}
		// sistema allows up to 12 characters, matching its size in getDefinicaoColunas.
		if(entidade.getSistema()!=null && entidade.getSistema().length()>12)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.sistema.nao.permitido"));
		}
		// grupo_relatorio and relatorio, which follows, both allow 50 characters.
		if(entidade.getGrupo_relatorio()!=null && entidade.getGrupo_relatorio().length()>50)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.grupo_relatorio.nao.permitido"));
		}
		if(entidade.getRelatorio()!=null && entidade.getRelatorio().length()>50)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.relatorio.nao.permitido"));
		}
		if(entidade.getRevisao_prova()!=null && entidade.getRevisao_prova().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.revisao_prova.nao.permitido"));
		}
		// Numbers are measured as their decimal text, so the sign counts. 999 and -99 pass, while
		// 1000 and -100 are four characters and throw.
		if(entidade.getPrazo_entrega()!=null && entidade.getPrazo_entrega().toString().length() > 3)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.prazo_entrega.nao.permitido"));
		}
		if(entidade.getPagamento_pre_execucao()!=null && entidade.getPagamento_pre_execucao().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.pagamento_pre_execucao.nao.permitido"));
		}
		if(entidade.getImprime_via_web()!=null && entidade.getImprime_via_web().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.imprime_via_web.nao.permitido"));
		}
		// num_solicit_nao_pagas uses the same three-character text rule as prazo_entrega. A null
		// value is skipped.
		if(entidade.getNum_solicit_nao_pagas()!=null && entidade.getNum_solicit_nao_pagas().toString().length() > 3)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.num_solicit_nao_pagas.nao.permitido"));
		}
		if(entidade.getSolicitavel_web()!=null && entidade.getSolicitavel_web().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.solicitavel_web.nao.permitido"));
		}
		// tipo_servico allows up to 20 characters.
		if(entidade.getTipo_servico()!=null && entidade.getTipo_servico().length()>20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.tipo_servico.nao.permitido"));
		}
		// max_qtde_solic is the third Short limited to three characters of text.
		if(entidade.getMax_qtde_solic()!=null && entidade.getMax_qtde_solic().toString().length() > 3)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.max_qtde_solic.nao.permitido"));
		}
		if(entidade.getExige_autorizacao()!=null && entidade.getExige_autorizacao().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.exige_autorizacao.nao.permitido"));
		}
		if(entidade.getRefaz_contrato()!=null && entidade.getRefaz_contrato().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.refaz_contrato.nao.permitido"));
		}
		if(entidade.getAluno()!=null && entidade.getAluno().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if(entidade.getDocente()!=null && entidade.getDocente().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.docente.nao.permitido"));
		}
		if(entidade.getObs_visivel()!=null && entidade.getObs_visivel().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.obs_visivel.nao.permitido"));
		}
		if(entidade.getVisualizacao_setor()!=null && entidade.getVisualizacao_setor().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.visualizacao_setor.nao.permitido"));
		}
		// Ten characters of text allow values up to 9999999999, or down to -999999999.
		if(entidade.getPrazo_cancelamento()!=null && entidade.getPrazo_cancelamento().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.prazo_cancelamento.nao.permitido"));
		}
		if(entidade.getPermite_anexos()!=null && entidade.getPermite_anexos().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.permite_anexos.nao.permitido"));
		}
		if(entidade.getAtivo()!=null && entidade.getAtivo().length()>1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.ativo.nao.permitido"));
		}
		// tipo allows up to 40 characters.
		if(entidade.getTipo()!=null && entidade.getTipo().length()>40)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		// The ten FL_FIELD checks all use 2000, matching their size in getDefinicaoColunas. Each
		// one reports its own key.
		if(entidade.getFl_field_01()!=null && entidade.getFl_field_01().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if(entidade.getFl_field_02()!=null && entidade.getFl_field_02().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if(entidade.getFl_field_03()!=null && entidade.getFl_field_03().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if(entidade.getFl_field_04()!=null && entidade.getFl_field_04().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if(entidade.getFl_field_05()!=null && entidade.getFl_field_05().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if(entidade.getFl_field_06()!=null && entidade.getFl_field_06().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if(entidade.getFl_field_07()!=null && entidade.getFl_field_07().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if(entidade.getFl_field_08()!=null && entidade.getFl_field_08().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if(entidade.getFl_field_09()!=null && entidade.getFl_field_09().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if(entidade.getFl_field_10()!=null && entidade.getFl_field_10().length()>2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		// tipo_max_qtde_solic is the last column checked and allows up to 20 characters.
		if(entidade.getTipo_max_qtde_solic()!=null && entidade.getTipo_max_qtde_solic().length()>20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tamanho.campo.tipo_max_qtde_solic.nao.permitido"));
		}
	}

	/**
	 * Picks which entity to check by operation. Insertion checks only the new row and removal only
	 * the old row. Update checks the new row fully before the old one, so a problem in the new
	 * values is reported first. For any other OperacaoDAO value nothing is checked. Both helpers
	 * throw on the first failure, so at most one message results per call.
	 */
	protected void validarCampos(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO)
		{
			// validaIdentity is passed as false only here, for insertion. Removal and update pass
			// true.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// A removal still requires the stored row's required fields to be present and within
			// size before it proceeds.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else
		if(operacao == OperacaoDAO.ALTERACAO)
		{
			// The new values are checked first, so an update that breaks a rule in both rows
			// reports the new row's problem.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			// The old row is also checked. An update of a stored row that already breaks a rule
			// fails even when the new values are valid.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key through getRepositorio().existePK, passing the entity class. Removal
	 * needs an old key that exists. Update needs the new key to exist when it is set. Insertion
	 * rejects a new key that already exists. A null key on update or insertion skips the lookup
	 * entirely.
	 */
	protected void validarPrimaryKey(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with null here. A removal
			// without a key fails with the not-registered message.
			if(entidadeVelha.getPK() == null || (!getRepositorio().existePK(entidadeVelha.getPK(),Ly_tabela_servicos.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tabelaservicos.nao.cadastrado"));
			}
		}
		else
		if(operacao == OperacaoDAO.ALTERACAO)
		{
			// On update the new key is looked up, not the old one. Changing the key to one with no
			// stored row therefore fails as not registered.
			if(entidadeNova.getPK() != null && (!getRepositorio().existePK(entidadeNova.getPK(),Ly_tabela_servicos.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tabelaservicos.nao.cadastrado"));
			}
		}
		else
		if(operacao == OperacaoDAO.INSERCAO)
		{
			// Inserting a key that existePK already finds raises the already-registered message. A
			// null key skips the lookup and is left to later steps.
			if(entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(),Ly_tabela_servicos.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tabela_servicos.cadastro.tabelaservicos.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that a set CODIGO_LANC exists in LY_COD_LANC on insertion or update. Removal is not
	 * checked, because removing a services row adds no reference to LY_COD_LANC.
	 */
	protected void validarForeignKeyFkLyTabelTabservCLyCodL(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null code is allowed and skips the query, which makes the column an optional
			// reference.
			if (entidadeNova.getCodigo_lanc() == null)
			{
				return;
			}
			// On update, an unchanged code skips the query, so a row keeps working even if its
			// code is not revalidated. The comparison uses String.equals, so it is case-sensitive:
			// a change in letter case alone still triggers the lookup.
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc())))
			{
				return;
			}
			// SELECT DISTINCT 1 yields at most one row, and the result is used only as a yes-or-no
			// answer from existeRegistroSql. The value is bound through the named parameter
			// :codigo_lanc rather than spliced into the text.
			String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE  LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";
			Map<String, Object> params = new HashMap<>();
			params.put("codigo_lanc",entidadeNova.getCodigo_lanc());
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is built from the operation's lowercase text. When that text is insercao
				// or alteracao, it matches one of the two codlanc branches in getErrorMessage; any
				// other text reaches the default and is returned raw.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.codlanc.associado.a.tabelaservicos").toString()));
			}
		}
	}

	/**
	 * Runs the single outgoing-reference check. A subclass that overrides this method replaces
	 * that check unless it calls the superclass version.
	 */
	protected void validarForeignKey(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		validarForeignKeyFkLyTabelTabservCLyCodL(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Blocks removal while LY_ALUNO_SERVICO has any row whose SERVICO equals the old row's
	 * servico. The check runs only for REMOCAO, so updates are not checked here even when they
	 * change servico.
	 */
	protected void validarReferenceFkLyAlunoServicoALyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// The query text is fixed, and only the service value varies through the :servico
			// parameter.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO_SERVICO WHERE  LY_ALUNO_SERVICO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			// The old entity supplies the value because on removal it is the row being deleted.
			// entidadeNova is not read by any of the reference checks.
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// With an operation whose lowercase text is remocao, the built key ends in
				// remocao.nao.permitida.existe.tabelaservicos.associado.a.alunoservico and matches
				// a branch in getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.alunoservico").toString()));
			}
		}
	}

	/**
	 * Blocks removal while any LY_CURRICULO row has SERVICO equal to the old row's servico. Like
	 * the other reference checks, it does nothing for insertion or update.
	 */
	protected void validarReferenceFkLyCurriServicoCLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			// The query result is used only to decide whether to throw. A match stops the removal
			// with the curriculo message.
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.curriculo").toString()));
			}
		}
	}

	/**
	 * Blocks removal while any LY_DISCIPLINA row refers to the same SERVICO value.
	 */
	protected void validarReferenceFkLyDisciServicoDLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.disciplina").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_DOCUMENTOS_NECESSARIOS has a row with the old row's SERVICO.
	 */
	protected void validarReferenceFkLyDocumServDocsLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_DOCUMENTOS_NECESSARIOS WHERE  LY_DOCUMENTOS_NECESSARIOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.documentosnecessarios").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_SERVICOS_EXTRAS has a row with the old row's SERVICO. The message
	 * key ends in servicosextras.
	 */
	protected void validarReferenceFkLyExtraServicoALyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SERVICOS_EXTRAS WHERE  LY_SERVICOS_EXTRAS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.servicosextras").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_FLUXO_DE_ANDAMENTO has any row for the same SERVICO.
	 */
	protected void validarReferenceFkLyFluxoServicoFLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_FLUXO_DE_ANDAMENTO WHERE  LY_FLUXO_DE_ANDAMENTO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.fluxodeandamento").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_ITENS_SOLICIT_SERV has any row for the same SERVICO. The key suffix
	 * is itenssolicitserv.
	 */
	protected void validarReferenceFkLyItensTabservILyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_ITENS_SOLICIT_SERV WHERE  LY_ITENS_SOLICIT_SERV.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.itenssolicitserv").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_KIT_SERVICOS lists the same SERVICO.
	 */
	protected void validarReferenceFkLyKitSKitServiLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_KIT_SERVICOS WHERE  LY_KIT_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.kitservicos").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_OBS_SERV_ONLINE has a row for the same SERVICO. The key suffix is
	 * obsservonline.
	 */
	protected void validarReferenceFkLyObsServOlLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_OBS_SERV_ONLINE WHERE  LY_OBS_SERV_ONLINE.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.obsservonline").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_PARAMETROS_SERVICOS has a row for the same SERVICO.
	 */
	protected void validarReferenceFkLyParamServicosLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PARAMETROS_SERVICOS WHERE  LY_PARAMETROS_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.parametrosservicos").toString()));
			}
		}
	}

	/**
	 * Blocks removal while any LY_SERIE row has SERVICO equal to the old row's servico.
	 */
	protected void validarReferenceFkLySerieServicoDLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.serie").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_SERVICO_VALIDACAO has a row for the same SERVICO.
	 */
	protected void validarReferenceFkLyServicoValidacaoLyTabelaServicos(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SERVICO_VALIDACAO WHERE  LY_SERVICO_VALIDACAO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.servicovalidacao").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_SERVICO_RESTRITO has a row for the same SERVICO. The key suffix is
	 * servicorestrito.
	 */
	protected void validarReferenceFkLyServiServicoRLyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SERVICO_RESTRITO WHERE  LY_SERVICO_RESTRITO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.servicorestrito").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_SERVICO_ONLINE has a row for the same SERVICO.
	 */
	protected void validarReferenceFkLyServOnlineLyTabServ(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SERVICO_ONLINE WHERE  LY_SERVICO_ONLINE.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.servicoonline").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_GESTORES_SERV has a row for the same SERVICO. The key suffix is
	 * gestoresserv.
	 */
	protected void validarReferenceFkLyTabservGestserv(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_GESTORES_SERV WHERE  LY_GESTORES_SERV.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.gestoresserv").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_VALOR_SERV_PERIODO has a row for the same SERVICO.
	 */
	protected void validarReferenceFkLyValorServicoALyTabel(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_VALOR_SERV_PERIODO WHERE  LY_VALOR_SERV_PERIODO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.valorservperiodo").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_TIPO_OCOR_SERVICO has a row for the same SERVICO. The key suffix is
	 * tipoocorservico.
	 */
	protected void validarReferenceFkTpOcorServTabServ(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE  LY_TIPO_OCOR_SERVICO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.tipoocorservico").toString()));
			}
		}
	}

	/**
	 * Blocks removal while LY_SERVICO_OBSERVACAO has a row for the same SERVICO. This is the last
	 * check validarReferencias runs.
	 */
	protected void validarReferenceLyServicoObsServico(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SERVICO_OBSERVACAO WHERE  LY_SERVICO_OBSERVACAO.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();
			params.put("servico",entidadeVelha.getServico());
			if(getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tabela_servicos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabelaservicos.associado.a.servicoobservacao").toString()));
			}
		}
	}

	/**
	 * Runs the eighteen reference checks in a fixed order and stops at the first child table that
	 * still holds the service, so the message names only that table. For a removal that passes,
	 * that is eighteen separate queries. For insertion and update, each check returns at once
	 * without a query.
	 */
	protected void validarReferencias(Ly_tabela_servicos entidadeVelha,Ly_tabela_servicos entidadeNova,OperacaoDAO operacao)
	{
		validarReferenceFkLyAlunoServicoALyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyCurriServicoCLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyDisciServicoDLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyDocumServDocsLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyExtraServicoALyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyFluxoServicoFLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyItensTabservILyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyKitSKitServiLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyObsServOlLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyParamServicosLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLySerieServicoDLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyServicoValidacaoLyTabelaServicos(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyServiServicoRLyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyServOnlineLyTabServ(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyTabservGestserv(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyValorServicoALyTabel(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkTpOcorServTabServ(entidadeVelha,entidadeNova,operacao);
		validarReferenceLyServicoObsServico(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Calls the optional before-insert procedure, passing the error slot and all 37 columns as
	 * in-out parameters. It then copies every returned column back onto the entity, so the
	 * procedure can change the values that will be inserted. If existeEP reports the procedure
	 * missing, it returns null without touching the database; otherwise it returns parameter 1,
	 * which may itself be null.
	 */
	protected String executePrI(Ly_tabela_servicos entidade)
	{
		// The existence check runs on every call, and its answer decides whether any JDBC work
		// happens at all.
		if(!existeEP("a_APrI_LY_TABELA_SERVICOS"))
		{
			return null;
		}
		// Only the CallableStatement is in the try-with-resources. The connection comes from the
		// repository and is not closed here.
		Connection conn = getRepositorio().getConnection();
		// The empty initial value is never returned. The only return path inside the try assigns
		// erro from parameter 1 first.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TABELA_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// There are 38 placeholders: 1 for the error text and 37 for the columns, in the order
			// of getDefinicaoColunas. The call text, the setters and the out registrations must
			// all keep the same count.
			// Parameter 1 goes in as null and is read back as the procedure's error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getServico());
			stmt.setString(3,entidade.getCodigo_lanc());
			stmt.setString(4,entidade.getDescricao());
			// CUSTO_UNITARIO is sent as its own BigDecimal, without the six-place rounding that
			// the size check used.
			stmt.setBigDecimal(5,entidade.getCusto_unitario());
			stmt.setString(6,entidade.getSolicitavel());
			stmt.setString(7,entidade.getSistema());
			stmt.setString(8,entidade.getGrupo_relatorio());
			stmt.setString(9,entidade.getRelatorio());
			stmt.setString(10,entidade.getRevisao_prova());
			// Short values are widened through new BigDecimal so they can be sent with
			// setBigDecimal and match the NUMERIC out registration. A null Short is sent as SQL
			// NULL.
			stmt.setBigDecimal(11,entidade.getPrazo_entrega()!=null?new BigDecimal(entidade.getPrazo_entrega()):null);
			stmt.setString(12,entidade.getPagamento_pre_execucao());
			stmt.setString(13,entidade.getImprime_via_web());
			stmt.setBigDecimal(14,entidade.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidade.getNum_solicit_nao_pagas()) : null);
			stmt.setString(15,entidade.getSolicitavel_web());
			stmt.setString(16,entidade.getTipo_servico());
			stmt.setBigDecimal(17,entidade.getMax_qtde_solic()!=null?new BigDecimal(entidade.getMax_qtde_solic()) : null);
			stmt.setString(18,entidade.getExige_autorizacao());
			stmt.setString(19,entidade.getRefaz_contrato());
			stmt.setString(20,entidade.getAluno());
			stmt.setString(21,entidade.getDocente());
			stmt.setString(22,entidade.getObs_visivel());
			stmt.setString(23,entidade.getVisualizacao_setor());
			// PRAZO_CANCELAMENTO is a Long converted the same way, so all four integer columns
			// reach the procedure as decimals.
			stmt.setBigDecimal(24,entidade.getPrazo_cancelamento()!=null?new BigDecimal(entidade.getPrazo_cancelamento()) : null);
			stmt.setString(25,entidade.getPermite_anexos());
			stmt.setString(26,entidade.getAtivo());
			stmt.setString(27,entidade.getTipo());
			stmt.setString(28,entidade.getFl_field_01());
			stmt.setString(29,entidade.getFl_field_02());
			stmt.setString(30,entidade.getFl_field_03());
			stmt.setString(31,entidade.getFl_field_04());
			stmt.setString(32,entidade.getFl_field_05());
			stmt.setString(33,entidade.getFl_field_06());
			stmt.setString(34,entidade.getFl_field_07());
			stmt.setString(35,entidade.getFl_field_08());
			stmt.setString(36,entidade.getFl_field_09());
			stmt.setString(37,entidade.getFl_field_10());
			stmt.setString(38,entidade.getTipo_max_qtde_solic());
			// Registering every position as out makes all 38 in-out. The SQL types chosen here
			// (VARCHAR, CHAR, DECIMAL, NUMERIC) govern how the driver returns the values read
			// below.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.DECIMAL);
			stmt.registerOutParameter(6,Types.CHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.CHAR);
			stmt.registerOutParameter(11,Types.NUMERIC);
			stmt.registerOutParameter(12,Types.CHAR);
			stmt.registerOutParameter(13,Types.CHAR);
			stmt.registerOutParameter(14,Types.NUMERIC);
			stmt.registerOutParameter(15,Types.CHAR);
			stmt.registerOutParameter(16,Types.VARCHAR);
			stmt.registerOutParameter(17,Types.NUMERIC);
			stmt.registerOutParameter(18,Types.CHAR);
			stmt.registerOutParameter(19,Types.CHAR);
			stmt.registerOutParameter(20,Types.CHAR);
			stmt.registerOutParameter(21,Types.CHAR);
			stmt.registerOutParameter(22,Types.CHAR);
			stmt.registerOutParameter(23,Types.CHAR);
			stmt.registerOutParameter(24,Types.NUMERIC);
			stmt.registerOutParameter(25,Types.CHAR);
			stmt.registerOutParameter(26,Types.CHAR);
			stmt.registerOutParameter(27,Types.VARCHAR);
			stmt.registerOutParameter(28,Types.VARCHAR);
			stmt.registerOutParameter(29,Types.VARCHAR);
			stmt.registerOutParameter(30,Types.VARCHAR);
			stmt.registerOutParameter(31,Types.VARCHAR);
			stmt.registerOutParameter(32,Types.VARCHAR);
			stmt.registerOutParameter(33,Types.VARCHAR);
			stmt.registerOutParameter(34,Types.VARCHAR);
			stmt.registerOutParameter(35,Types.VARCHAR);
			stmt.registerOutParameter(36,Types.VARCHAR);
			stmt.registerOutParameter(37,Types.VARCHAR);
			stmt.registerOutParameter(38,Types.VARCHAR);
			// If execute itself fails, control goes to the catch block before any entity field has
			// been changed.
			stmt.execute();
			// Parameter 1 was sent as null, so any non-null text here was put there by the
			// procedure.
			erro = stmt.getString(1);
			// Every column is overwritten from the output, including servico. The procedure can
			// therefore also change the key of the row about to be inserted.
			entidade.setServico(stmt.getString(2));
			entidade.setCodigo_lanc(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			// getBigDecimal keeps a returned SQL NULL as null, so custo_unitario needs no
			// getObject guard.
			entidade.setCusto_unitario(stmt.getBigDecimal(5));
			entidade.setSolicitavel(stmt.getString(6));
			entidade.setSistema(stmt.getString(7));
			entidade.setGrupo_relatorio(stmt.getString(8));
			entidade.setRelatorio(stmt.getString(9));
			entidade.setRevisao_prova(stmt.getString(10));
			// JDBC getShort returns 0 for a SQL NULL. After this call, a null PRAZO_ENTREGA
			// returned by the procedure reaches the entity as 0; the other getShort and getLong
			// reads below are checked first and keep null.
			entidade.setPrazo_entrega(stmt.getShort(11));
			entidade.setPagamento_pre_execucao(stmt.getString(12));
			entidade.setImprime_via_web(stmt.getString(13));
			entidade.setNum_solicit_nao_pagas(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setSolicitavel_web(stmt.getString(15));
			entidade.setTipo_servico(stmt.getString(16));
			entidade.setMax_qtde_solic(stmt.getObject(17) == null ? null : stmt.getShort(17));
			entidade.setExige_autorizacao(stmt.getString(18));
			entidade.setRefaz_contrato(stmt.getString(19));
			entidade.setAluno(stmt.getString(20));
			entidade.setDocente(stmt.getString(21));
			entidade.setObs_visivel(stmt.getString(22));
			entidade.setVisualizacao_setor(stmt.getString(23));
			// PRAZO_CANCELAMENTO comes back through getLong, matching the Long the setter takes.
			// It is not narrowed to short like positions 11, 14 and 17.
			entidade.setPrazo_cancelamento(stmt.getObject(24) == null ? null : stmt.getLong(24));
			entidade.setPermite_anexos(stmt.getString(25));
			entidade.setAtivo(stmt.getString(26));
			entidade.setTipo(stmt.getString(27));
			entidade.setFl_field_01(stmt.getString(28));
			entidade.setFl_field_02(stmt.getString(29));
			entidade.setFl_field_03(stmt.getString(30));
			entidade.setFl_field_04(stmt.getString(31));
			entidade.setFl_field_05(stmt.getString(32));
			entidade.setFl_field_06(stmt.getString(33));
			entidade.setFl_field_07(stmt.getString(34));
			entidade.setFl_field_08(stmt.getString(35));
			entidade.setFl_field_09(stmt.getString(36));
			entidade.setFl_field_10(stmt.getString(37));
			entidade.setTipo_max_qtde_solic(stmt.getString(38));
			// The entity already holds the procedure's values when this returns, even if the error
			// text is non-null.
			return erro;
		}
		catch(SQLException e)
		{
			// The driver's message becomes the TechneApplicationException message whatever the
			// error code, so both branches give callers the same result. Only the message text is
			// carried over, not the SQLException as a cause.
			if(e.getErrorCode()>50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional after-insert procedure with the same 38 parameters as executePrI. Only
	 * parameter 1 is registered as out, so the entity is never modified and the error text is the
	 * only result. Returns null when existeEP reports the procedure missing.
	 */
	protected String executePoI(Ly_tabela_servicos entidade)
	{
		if(!existeEP("a_APoI_LY_TABELA_SERVICOS"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TABELA_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Position 1 goes in as null and, after the registration below, carries back the
			// procedure's error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getServico());
			stmt.setString(3,entidade.getCodigo_lanc());
			stmt.setString(4,entidade.getDescricao());
			stmt.setBigDecimal(5,entidade.getCusto_unitario());
			stmt.setString(6,entidade.getSolicitavel());
			stmt.setString(7,entidade.getSistema());
			stmt.setString(8,entidade.getGrupo_relatorio());
			stmt.setString(9,entidade.getRelatorio());
			stmt.setString(10,entidade.getRevisao_prova());
			// Number columns are converted as in executePrI, so the before and after procedures
			// receive the same parameter types.
			stmt.setBigDecimal(11,entidade.getPrazo_entrega()!=null?new BigDecimal(entidade.getPrazo_entrega()):null);
			stmt.setString(12,entidade.getPagamento_pre_execucao());
			stmt.setString(13,entidade.getImprime_via_web());
			stmt.setBigDecimal(14,entidade.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidade.getNum_solicit_nao_pagas()) : null);
			stmt.setString(15,entidade.getSolicitavel_web());
			stmt.setString(16,entidade.getTipo_servico());
			stmt.setBigDecimal(17,entidade.getMax_qtde_solic()!=null?new BigDecimal(entidade.getMax_qtde_solic()) : null);
			stmt.setString(18,entidade.getExige_autorizacao());
			stmt.setString(19,entidade.getRefaz_contrato());
			stmt.setString(20,entidade.getAluno());
			stmt.setString(21,entidade.getDocente());
			stmt.setString(22,entidade.getObs_visivel());
			stmt.setString(23,entidade.getVisualizacao_setor());
			stmt.setBigDecimal(24,entidade.getPrazo_cancelamento()!=null?new BigDecimal(entidade.getPrazo_cancelamento()) : null);
			stmt.setString(25,entidade.getPermite_anexos());
			stmt.setString(26,entidade.getAtivo());
			stmt.setString(27,entidade.getTipo());
			stmt.setString(28,entidade.getFl_field_01());
			stmt.setString(29,entidade.getFl_field_02());
			stmt.setString(30,entidade.getFl_field_03());
			stmt.setString(31,entidade.getFl_field_04());
			stmt.setString(32,entidade.getFl_field_05());
			stmt.setString(33,entidade.getFl_field_06());
			stmt.setString(34,entidade.getFl_field_07());
			stmt.setString(35,entidade.getFl_field_08());
			stmt.setString(36,entidade.getFl_field_09());
			stmt.setString(37,entidade.getFl_field_10());
			stmt.setString(38,entidade.getTipo_max_qtde_solic());
			// Only the error slot is registered, so positions 2 to 38 are pure inputs, and any
			// change the procedure makes to them is not read back.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			// A null here means the procedure left SQL NULL in the error slot.
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			// As in executePrI, the error code does not change the outcome. The message is
			// rethrown as TechneApplicationException.
			if(e.getErrorCode()>50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional before-update procedure with 75 parameters: the error text at 1, the old
	 * row at 2 to 38 and the new row at 39 to 75, each block in getDefinicaoColunas order. Column
	 * k of that list sits at k+1 in the old block and k+38 in the new; DESCRICAO, column 3, goes
	 * to 4 and 41. Only the new block is read back, so the procedure may rewrite the values being
	 * saved but not the old row. The method takes the new entity first, while the call sends the
	 * old block first.
	 */
	protected String executePrU(Ly_tabela_servicos entidadeNova,Ly_tabela_servicos entidadeVelha)
	{
		// As with the other execute methods, a missing procedure returns null before any
		// connection is requested.
		if(!existeEP("a_APrU_LY_TABELA_SERVICOS"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call text holds 75 placeholders. The setters and registrations below must cover
		// exactly those positions in the same layout.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TABELA_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			// Old values are set as plain inputs; no out registration follows for positions 2 to
			// 38.
			stmt.setString(2,entidadeVelha.getServico());
			stmt.setString(3,entidadeVelha.getCodigo_lanc());
			stmt.setString(4,entidadeVelha.getDescricao());
			stmt.setBigDecimal(5,entidadeVelha.getCusto_unitario());
			stmt.setString(6,entidadeVelha.getSolicitavel());
			stmt.setString(7,entidadeVelha.getSistema());
			stmt.setString(8,entidadeVelha.getGrupo_relatorio());
			stmt.setString(9,entidadeVelha.getRelatorio());
			stmt.setString(10,entidadeVelha.getRevisao_prova());
			// The old row's Short and Long values are converted to BigDecimal exactly as in the
			// single-row calls.
			stmt.setBigDecimal(11,entidadeVelha.getPrazo_entrega()!=null?new BigDecimal(entidadeVelha.getPrazo_entrega()) : null);
			stmt.setString(12,entidadeVelha.getPagamento_pre_execucao());
			stmt.setString(13,entidadeVelha.getImprime_via_web());
			stmt.setBigDecimal(14,entidadeVelha.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidadeVelha.getNum_solicit_nao_pagas()) : null);
			stmt.setString(15,entidadeVelha.getSolicitavel_web());
			stmt.setString(16,entidadeVelha.getTipo_servico());
			stmt.setBigDecimal(17,entidadeVelha.getMax_qtde_solic()!=null?new BigDecimal(entidadeVelha.getMax_qtde_solic()) : null);
			stmt.setString(18,entidadeVelha.getExige_autorizacao());
			stmt.setString(19,entidadeVelha.getRefaz_contrato());
			stmt.setString(20,entidadeVelha.getAluno());
			stmt.setString(21,entidadeVelha.getDocente());
			stmt.setString(22,entidadeVelha.getObs_visivel());
			stmt.setString(23,entidadeVelha.getVisualizacao_setor());
			stmt.setBigDecimal(24,entidadeVelha.getPrazo_cancelamento()!=null?new BigDecimal(entidadeVelha.getPrazo_cancelamento()) : null);
			stmt.setString(25,entidadeVelha.getPermite_anexos());
			stmt.setString(26,entidadeVelha.getAtivo());
			stmt.setString(27,entidadeVelha.getTipo());
			stmt.setString(28,entidadeVelha.getFl_field_01());
			stmt.setString(29,entidadeVelha.getFl_field_02());
			stmt.setString(30,entidadeVelha.getFl_field_03());
			stmt.setString(31,entidadeVelha.getFl_field_04());
			stmt.setString(32,entidadeVelha.getFl_field_05());
			stmt.setString(33,entidadeVelha.getFl_field_06());
			stmt.setString(34,entidadeVelha.getFl_field_07());
			stmt.setString(35,entidadeVelha.getFl_field_08());
			stmt.setString(36,entidadeVelha.getFl_field_09());
			stmt.setString(37,entidadeVelha.getFl_field_10());
			stmt.setString(38,entidadeVelha.getTipo_max_qtde_solic());
			// New values start at 39 and are registered as out below, which makes them in-out
			// parameters.
			stmt.setString(39,entidadeNova.getServico());
			stmt.setString(40,entidadeNova.getCodigo_lanc());
			stmt.setString(41,entidadeNova.getDescricao());
			stmt.setBigDecimal(42,entidadeNova.getCusto_unitario());
			stmt.setString(43,entidadeNova.getSolicitavel());
			stmt.setString(44,entidadeNova.getSistema());
			stmt.setString(45,entidadeNova.getGrupo_relatorio());
			stmt.setString(46,entidadeNova.getRelatorio());
			stmt.setString(47,entidadeNova.getRevisao_prova());
			// The new row's numbers use the same conversion, so position 48 mirrors position 11 of
			// the old block.
			stmt.setBigDecimal(48,entidadeNova.getPrazo_entrega()!=null?new BigDecimal(entidadeNova.getPrazo_entrega()) : null);
			stmt.setString(49,entidadeNova.getPagamento_pre_execucao());
			stmt.setString(50,entidadeNova.getImprime_via_web());
			stmt.setBigDecimal(51,entidadeNova.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidadeNova.getNum_solicit_nao_pagas()) : null);
			stmt.setString(52,entidadeNova.getSolicitavel_web());
			stmt.setString(53,entidadeNova.getTipo_servico());
			stmt.setBigDecimal(54,entidadeNova.getMax_qtde_solic()!=null?new BigDecimal(entidadeNova.getMax_qtde_solic()) : null);
			stmt.setString(55,entidadeNova.getExige_autorizacao());
			stmt.setString(56,entidadeNova.getRefaz_contrato());
			stmt.setString(57,entidadeNova.getAluno());
			stmt.setString(58,entidadeNova.getDocente());
			stmt.setString(59,entidadeNova.getObs_visivel());
			stmt.setString(60,entidadeNova.getVisualizacao_setor());
			stmt.setBigDecimal(61,entidadeNova.getPrazo_cancelamento()!=null?new BigDecimal(entidadeNova.getPrazo_cancelamento()) : null);
			stmt.setString(62,entidadeNova.getPermite_anexos());
			stmt.setString(63,entidadeNova.getAtivo());
			stmt.setString(64,entidadeNova.getTipo());
			stmt.setString(65,entidadeNova.getFl_field_01());
			stmt.setString(66,entidadeNova.getFl_field_02());
			stmt.setString(67,entidadeNova.getFl_field_03());
			stmt.setString(68,entidadeNova.getFl_field_04());
			stmt.setString(69,entidadeNova.getFl_field_05());
			stmt.setString(70,entidadeNova.getFl_field_06());
			stmt.setString(71,entidadeNova.getFl_field_07());
			stmt.setString(72,entidadeNova.getFl_field_08());
			stmt.setString(73,entidadeNova.getFl_field_09());
			stmt.setString(74,entidadeNova.getFl_field_10());
			stmt.setString(75,entidadeNova.getTipo_max_qtde_solic());
			// Positions 1 and 39 to 75 are registered as out, while 2 to 38 stay input-only. This
			// split is what lets the procedure change only the new row.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(39,Types.VARCHAR);
			stmt.registerOutParameter(40,Types.VARCHAR);
			stmt.registerOutParameter(41,Types.VARCHAR);
			// Position 42 is registered as DECIMAL, matching how custo_unitario was sent and how
			// it is read back below.
			stmt.registerOutParameter(42,Types.DECIMAL);
			stmt.registerOutParameter(43,Types.CHAR);
			stmt.registerOutParameter(44,Types.VARCHAR);
			stmt.registerOutParameter(45,Types.VARCHAR);
			stmt.registerOutParameter(46,Types.VARCHAR);
			stmt.registerOutParameter(47,Types.CHAR);
			stmt.registerOutParameter(48,Types.NUMERIC);
			stmt.registerOutParameter(49,Types.CHAR);
			stmt.registerOutParameter(50,Types.CHAR);
			stmt.registerOutParameter(51,Types.NUMERIC);
			stmt.registerOutParameter(52,Types.CHAR);
			stmt.registerOutParameter(53,Types.VARCHAR);
			stmt.registerOutParameter(54,Types.NUMERIC);
			stmt.registerOutParameter(55,Types.CHAR);
			stmt.registerOutParameter(56,Types.CHAR);
			stmt.registerOutParameter(57,Types.CHAR);
			stmt.registerOutParameter(58,Types.CHAR);
			stmt.registerOutParameter(59,Types.CHAR);
			stmt.registerOutParameter(60,Types.CHAR);
			stmt.registerOutParameter(61,Types.NUMERIC);
			stmt.registerOutParameter(62,Types.CHAR);
			stmt.registerOutParameter(63,Types.CHAR);
			stmt.registerOutParameter(64,Types.VARCHAR);
			stmt.registerOutParameter(65,Types.VARCHAR);
			stmt.registerOutParameter(66,Types.VARCHAR);
			stmt.registerOutParameter(67,Types.VARCHAR);
			stmt.registerOutParameter(68,Types.VARCHAR);
			stmt.registerOutParameter(69,Types.VARCHAR);
			stmt.registerOutParameter(70,Types.VARCHAR);
			stmt.registerOutParameter(71,Types.VARCHAR);
			stmt.registerOutParameter(72,Types.VARCHAR);
			stmt.registerOutParameter(73,Types.VARCHAR);
			stmt.registerOutParameter(74,Types.VARCHAR);
			stmt.registerOutParameter(75,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The new row is rewritten from the procedure's output. The getShort read at 48 turns a
			// returned NULL into 0; 51, 54 and 61 keep null.
			entidadeNova.setServico(stmt.getString(39));
			entidadeNova.setCodigo_lanc(stmt.getString(40));
			entidadeNova.setDescricao(stmt.getString(41));
			entidadeNova.setCusto_unitario(stmt.getBigDecimal(42));
			entidadeNova.setSolicitavel(stmt.getString(43));
			entidadeNova.setSistema(stmt.getString(44));
			entidadeNova.setGrupo_relatorio(stmt.getString(45));
			entidadeNova.setRelatorio(stmt.getString(46));
			entidadeNova.setRevisao_prova(stmt.getString(47));
			entidadeNova.setPrazo_entrega(stmt.getShort(48));
			entidadeNova.setPagamento_pre_execucao(stmt.getString(49));
			entidadeNova.setImprime_via_web(stmt.getString(50));
			entidadeNova.setNum_solicit_nao_pagas(stmt.getObject(51) == null ? null : stmt.getShort(51));
			entidadeNova.setSolicitavel_web(stmt.getString(52));
			entidadeNova.setTipo_servico(stmt.getString(53));
			entidadeNova.setMax_qtde_solic(stmt.getObject(54) == null ? null : stmt.getShort(54));
			entidadeNova.setExige_autorizacao(stmt.getString(55));
			entidadeNova.setRefaz_contrato(stmt.getString(56));
			entidadeNova.setAluno(stmt.getString(57));
			entidadeNova.setDocente(stmt.getString(58));
			entidadeNova.setObs_visivel(stmt.getString(59));
			entidadeNova.setVisualizacao_setor(stmt.getString(60));
			entidadeNova.setPrazo_cancelamento(stmt.getObject(61) == null ? null : stmt.getLong(61));
			entidadeNova.setPermite_anexos(stmt.getString(62));
			entidadeNova.setAtivo(stmt.getString(63));
			entidadeNova.setTipo(stmt.getString(64));
			entidadeNova.setFl_field_01(stmt.getString(65));
			entidadeNova.setFl_field_02(stmt.getString(66));
			entidadeNova.setFl_field_03(stmt.getString(67));
			entidadeNova.setFl_field_04(stmt.getString(68));
			entidadeNova.setFl_field_05(stmt.getString(69));
			entidadeNova.setFl_field_06(stmt.getString(70));
			entidadeNova.setFl_field_07(stmt.getString(71));
			entidadeNova.setFl_field_08(stmt.getString(72));
			entidadeNova.setFl_field_09(stmt.getString(73));
			entidadeNova.setFl_field_10(stmt.getString(74));
			entidadeNova.setTipo_max_qtde_solic(stmt.getString(75));
			// As in executePrI, the new entity already holds the procedure's values when the error
			// text is returned.
			return erro;
		}
		catch(SQLException e)
		{
			// The SQLException message is rethrown as TechneApplicationException, whatever the
			// error code.
			if(e.getErrorCode()>50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional after-update procedure with the same 75-parameter layout as executePrU.
	 * Only the error slot is registered, so neither entity changes and the error text is the only
	 * result. Returns null when the procedure does not exist.
	 */
	protected String executePoU(Ly_tabela_servicos entidadeNova,Ly_tabela_servicos entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_TABELA_SERVICOS"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TABELA_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			// The old row still fills positions 2 to 38, so this procedure receives both versions
			// of the row.
			stmt.setString(2,entidadeVelha.getServico());
			stmt.setString(3,entidadeVelha.getCodigo_lanc());
			stmt.setString(4,entidadeVelha.getDescricao());
			stmt.setBigDecimal(5,entidadeVelha.getCusto_unitario());
			stmt.setString(6,entidadeVelha.getSolicitavel());
			stmt.setString(7,entidadeVelha.getSistema());
			stmt.setString(8,entidadeVelha.getGrupo_relatorio());
			stmt.setString(9,entidadeVelha.getRelatorio());
			stmt.setString(10,entidadeVelha.getRevisao_prova());
			stmt.setBigDecimal(11,entidadeVelha.getPrazo_entrega()!=null?new BigDecimal(entidadeVelha.getPrazo_entrega()) : null);
			stmt.setString(12,entidadeVelha.getPagamento_pre_execucao());
			stmt.setString(13,entidadeVelha.getImprime_via_web());
			stmt.setBigDecimal(14,entidadeVelha.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidadeVelha.getNum_solicit_nao_pagas()) : null);
			stmt.setString(15,entidadeVelha.getSolicitavel_web());
			stmt.setString(16,entidadeVelha.getTipo_servico());
			stmt.setBigDecimal(17,entidadeVelha.getMax_qtde_solic()!=null?new BigDecimal(entidadeVelha.getMax_qtde_solic()) : null);
			stmt.setString(18,entidadeVelha.getExige_autorizacao());
			stmt.setString(19,entidadeVelha.getRefaz_contrato());
			stmt.setString(20,entidadeVelha.getAluno());
			stmt.setString(21,entidadeVelha.getDocente());
			stmt.setString(22,entidadeVelha.getObs_visivel());
			stmt.setString(23,entidadeVelha.getVisualizacao_setor());
			stmt.setBigDecimal(24,entidadeVelha.getPrazo_cancelamento()!=null?new BigDecimal(entidadeVelha.getPrazo_cancelamento()) : null);
			stmt.setString(25,entidadeVelha.getPermite_anexos());
			stmt.setString(26,entidadeVelha.getAtivo());
			stmt.setString(27,entidadeVelha.getTipo());
			stmt.setString(28,entidadeVelha.getFl_field_01());
			stmt.setString(29,entidadeVelha.getFl_field_02());
			stmt.setString(30,entidadeVelha.getFl_field_03());
			stmt.setString(31,entidadeVelha.getFl_field_04());
			stmt.setString(32,entidadeVelha.getFl_field_05());
			stmt.setString(33,entidadeVelha.getFl_field_06());
			stmt.setString(34,entidadeVelha.getFl_field_07());
			stmt.setString(35,entidadeVelha.getFl_field_08());
			stmt.setString(36,entidadeVelha.getFl_field_09());
			stmt.setString(37,entidadeVelha.getFl_field_10());
			stmt.setString(38,entidadeVelha.getTipo_max_qtde_solic());
			// The new row fills 39 to 75, in the same order as the old block.
			stmt.setString(39,entidadeNova.getServico());
			stmt.setString(40,entidadeNova.getCodigo_lanc());
			stmt.setString(41,entidadeNova.getDescricao());
			stmt.setBigDecimal(42,entidadeNova.getCusto_unitario());
			stmt.setString(43,entidadeNova.getSolicitavel());
			stmt.setString(44,entidadeNova.getSistema());
			stmt.setString(45,entidadeNova.getGrupo_relatorio());
			stmt.setString(46,entidadeNova.getRelatorio());
			stmt.setString(47,entidadeNova.getRevisao_prova());
			stmt.setBigDecimal(48,entidadeNova.getPrazo_entrega()!=null?new BigDecimal(entidadeNova.getPrazo_entrega()) : null);
			stmt.setString(49,entidadeNova.getPagamento_pre_execucao());
			stmt.setString(50,entidadeNova.getImprime_via_web());
			stmt.setBigDecimal(51,entidadeNova.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidadeNova.getNum_solicit_nao_pagas()) : null);
			stmt.setString(52,entidadeNova.getSolicitavel_web());
			stmt.setString(53,entidadeNova.getTipo_servico());
			stmt.setBigDecimal(54,entidadeNova.getMax_qtde_solic()!=null?new BigDecimal(entidadeNova.getMax_qtde_solic()) : null);
			stmt.setString(55,entidadeNova.getExige_autorizacao());
			stmt.setString(56,entidadeNova.getRefaz_contrato());
			stmt.setString(57,entidadeNova.getAluno());
			stmt.setString(58,entidadeNova.getDocente());
			stmt.setString(59,entidadeNova.getObs_visivel());
			stmt.setString(60,entidadeNova.getVisualizacao_setor());
			stmt.setBigDecimal(61,entidadeNova.getPrazo_cancelamento()!=null?new BigDecimal(entidadeNova.getPrazo_cancelamento()) : null);
			stmt.setString(62,entidadeNova.getPermite_anexos());
			stmt.setString(63,entidadeNova.getAtivo());
			stmt.setString(64,entidadeNova.getTipo());
			stmt.setString(65,entidadeNova.getFl_field_01());
			stmt.setString(66,entidadeNova.getFl_field_02());
			stmt.setString(67,entidadeNova.getFl_field_03());
			stmt.setString(68,entidadeNova.getFl_field_04());
			stmt.setString(69,entidadeNova.getFl_field_05());
			stmt.setString(70,entidadeNova.getFl_field_06());
			stmt.setString(71,entidadeNova.getFl_field_07());
			stmt.setString(72,entidadeNova.getFl_field_08());
			stmt.setString(73,entidadeNova.getFl_field_09());
			stmt.setString(74,entidadeNova.getFl_field_10());
			stmt.setString(75,entidadeNova.getTipo_max_qtde_solic());
			// Only the error slot is registered. Changes the procedure makes to either block are
			// not read back.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			// A null here means the procedure returned SQL NULL in the error slot.
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			// Same exception handling as the other execute methods: the message is rethrown as
			// TechneApplicationException.
			if(e.getErrorCode()>50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional before-delete procedure with the row being removed, in the same
	 * 38-parameter layout as executePrI, with every column in-out. The returned values replace the
	 * entity's fields. Returns null when existeEP reports the procedure missing.
	 */
	protected String executePrD(Ly_tabela_servicos entidade)
	{
		if(!existeEP("a_APrD_LY_TABELA_SERVICOS"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TABELA_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Position 1 goes in as null and is read back as the procedure's error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getServico());
			stmt.setString(3,entidade.getCodigo_lanc());
			stmt.setString(4,entidade.getDescricao());
			stmt.setBigDecimal(5,entidade.getCusto_unitario());
			stmt.setString(6,entidade.getSolicitavel());
			stmt.setString(7,entidade.getSistema());
			stmt.setString(8,entidade.getGrupo_relatorio());
			stmt.setString(9,entidade.getRelatorio());
			stmt.setString(10,entidade.getRevisao_prova());
			// Integer columns are sent as BigDecimal, as in executePrI, with null Shorts and Longs
			// sent as SQL NULL.
			stmt.setBigDecimal(11,entidade.getPrazo_entrega()!=null?new BigDecimal(entidade.getPrazo_entrega()):null);
			stmt.setString(12,entidade.getPagamento_pre_execucao());
			stmt.setString(13,entidade.getImprime_via_web());
			stmt.setBigDecimal(14,entidade.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidade.getNum_solicit_nao_pagas()) : null);
			stmt.setString(15,entidade.getSolicitavel_web());
			stmt.setString(16,entidade.getTipo_servico());
			stmt.setBigDecimal(17,entidade.getMax_qtde_solic()!=null?new BigDecimal(entidade.getMax_qtde_solic()) : null);
			stmt.setString(18,entidade.getExige_autorizacao());
			stmt.setString(19,entidade.getRefaz_contrato());
			stmt.setString(20,entidade.getAluno());
			stmt.setString(21,entidade.getDocente());
			stmt.setString(22,entidade.getObs_visivel());
			stmt.setString(23,entidade.getVisualizacao_setor());
			stmt.setBigDecimal(24,entidade.getPrazo_cancelamento()!=null?new BigDecimal(entidade.getPrazo_cancelamento()) : null);
			stmt.setString(25,entidade.getPermite_anexos());
			stmt.setString(26,entidade.getAtivo());
			stmt.setString(27,entidade.getTipo());
			stmt.setString(28,entidade.getFl_field_01());
			stmt.setString(29,entidade.getFl_field_02());
			stmt.setString(30,entidade.getFl_field_03());
			stmt.setString(31,entidade.getFl_field_04());
			stmt.setString(32,entidade.getFl_field_05());
			stmt.setString(33,entidade.getFl_field_06());
			stmt.setString(34,entidade.getFl_field_07());
			stmt.setString(35,entidade.getFl_field_08());
			stmt.setString(36,entidade.getFl_field_09());
			stmt.setString(37,entidade.getFl_field_10());
			stmt.setString(38,entidade.getTipo_max_qtde_solic());
			// All 38 positions are registered, matching executePrI, so the outputs can be copied
			// back below.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.DECIMAL);
			stmt.registerOutParameter(6,Types.CHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.CHAR);
			stmt.registerOutParameter(11,Types.NUMERIC);
			stmt.registerOutParameter(12,Types.CHAR);
			stmt.registerOutParameter(13,Types.CHAR);
			stmt.registerOutParameter(14,Types.NUMERIC);
			stmt.registerOutParameter(15,Types.CHAR);
			stmt.registerOutParameter(16,Types.VARCHAR);
			stmt.registerOutParameter(17,Types.NUMERIC);
			stmt.registerOutParameter(18,Types.CHAR);
			stmt.registerOutParameter(19,Types.CHAR);
			stmt.registerOutParameter(20,Types.CHAR);
			stmt.registerOutParameter(21,Types.CHAR);
			stmt.registerOutParameter(22,Types.CHAR);
			stmt.registerOutParameter(23,Types.CHAR);
			stmt.registerOutParameter(24,Types.NUMERIC);
			stmt.registerOutParameter(25,Types.CHAR);
			stmt.registerOutParameter(26,Types.CHAR);
			stmt.registerOutParameter(27,Types.VARCHAR);
			stmt.registerOutParameter(28,Types.VARCHAR);
			stmt.registerOutParameter(29,Types.VARCHAR);
			stmt.registerOutParameter(30,Types.VARCHAR);
			stmt.registerOutParameter(31,Types.VARCHAR);
			stmt.registerOutParameter(32,Types.VARCHAR);
			stmt.registerOutParameter(33,Types.VARCHAR);
			stmt.registerOutParameter(34,Types.VARCHAR);
			stmt.registerOutParameter(35,Types.VARCHAR);
			stmt.registerOutParameter(36,Types.VARCHAR);
			stmt.registerOutParameter(37,Types.VARCHAR);
			stmt.registerOutParameter(38,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The output is copied back even though the row is being removed, so later steps that
			// use this entity see the procedure's values. A returned NULL PRAZO_ENTREGA becomes 0;
			// the other numbers keep null.
			entidade.setServico(stmt.getString(2));
			entidade.setCodigo_lanc(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setCusto_unitario(stmt.getBigDecimal(5));
			entidade.setSolicitavel(stmt.getString(6));
			entidade.setSistema(stmt.getString(7));
			entidade.setGrupo_relatorio(stmt.getString(8));
			entidade.setRelatorio(stmt.getString(9));
			entidade.setRevisao_prova(stmt.getString(10));
			entidade.setPrazo_entrega(stmt.getShort(11));
			entidade.setPagamento_pre_execucao(stmt.getString(12));
			entidade.setImprime_via_web(stmt.getString(13));
			entidade.setNum_solicit_nao_pagas(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setSolicitavel_web(stmt.getString(15));
			entidade.setTipo_servico(stmt.getString(16));
			entidade.setMax_qtde_solic(stmt.getObject(17) == null ? null : stmt.getShort(17));
			entidade.setExige_autorizacao(stmt.getString(18));
			entidade.setRefaz_contrato(stmt.getString(19));
			entidade.setAluno(stmt.getString(20));
			entidade.setDocente(stmt.getString(21));
			entidade.setObs_visivel(stmt.getString(22));
			entidade.setVisualizacao_setor(stmt.getString(23));
			entidade.setPrazo_cancelamento(stmt.getObject(24) == null ? null : stmt.getLong(24));
			entidade.setPermite_anexos(stmt.getString(25));
			entidade.setAtivo(stmt.getString(26));
			entidade.setTipo(stmt.getString(27));
			entidade.setFl_field_01(stmt.getString(28));
			entidade.setFl_field_02(stmt.getString(29));
			entidade.setFl_field_03(stmt.getString(30));
			entidade.setFl_field_04(stmt.getString(31));
			entidade.setFl_field_05(stmt.getString(32));
			entidade.setFl_field_06(stmt.getString(33));
			entidade.setFl_field_07(stmt.getString(34));
			entidade.setFl_field_08(stmt.getString(35));
			entidade.setFl_field_09(stmt.getString(36));
			entidade.setFl_field_10(stmt.getString(37));
			entidade.setTipo_max_qtde_solic(stmt.getString(38));
			// The entity already carries the procedure's values when the error text is returned.
			return erro;
		}
		catch(SQLException e)
		{
			// The SQLException message is rethrown as TechneApplicationException, whatever the
			// error code.
			if(e.getErrorCode()>50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional after-delete procedure with the removed row in the 38-parameter layout.
	 * Only the error slot is registered, so the entity is left unchanged. Returns null when
	 * existeEP reports the procedure missing.
	 */
	protected String executePoD(Ly_tabela_servicos entidade)
	{
		if(!existeEP("a_APoD_LY_TABELA_SERVICOS"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TABELA_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Position 1 starts as null and becomes the returned error text after the registration
			// below.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getServico());
			stmt.setString(3,entidade.getCodigo_lanc());
			stmt.setString(4,entidade.getDescricao());
			stmt.setBigDecimal(5,entidade.getCusto_unitario());
			stmt.setString(6,entidade.getSolicitavel());
			stmt.setString(7,entidade.getSistema());
			stmt.setString(8,entidade.getGrupo_relatorio());
			stmt.setString(9,entidade.getRelatorio());
			stmt.setString(10,entidade.getRevisao_prova());
			stmt.setBigDecimal(11,entidade.getPrazo_entrega()!=null?new BigDecimal(entidade.getPrazo_entrega()):null);
			stmt.setString(12,entidade.getPagamento_pre_execucao());
			stmt.setString(13,entidade.getImprime_via_web());
			stmt.setBigDecimal(14,entidade.getNum_solicit_nao_pagas()!=null?new BigDecimal(entidade.getNum_solicit_nao_pagas()) : null);
			stmt.setString(15,entidade.getSolicitavel_web());
			stmt.setString(16,entidade.getTipo_servico());
			stmt.setBigDecimal(17,entidade.getMax_qtde_solic()!=null?new BigDecimal(entidade.getMax_qtde_solic()) : null);
			stmt.setString(18,entidade.getExige_autorizacao());
			stmt.setString(19,entidade.getRefaz_contrato());
			stmt.setString(20,entidade.getAluno());
			stmt.setString(21,entidade.getDocente());
			stmt.setString(22,entidade.getObs_visivel());
			stmt.setString(23,entidade.getVisualizacao_setor());
			stmt.setBigDecimal(24,entidade.getPrazo_cancelamento()!=null?new BigDecimal(entidade.getPrazo_cancelamento()) : null);
			stmt.setString(25,entidade.getPermite_anexos());
			stmt.setString(26,entidade.getAtivo());
			stmt.setString(27,entidade.getTipo());
			stmt.setString(28,entidade.getFl_field_01());
			stmt.setString(29,entidade.getFl_field_02());
			stmt.setString(30,entidade.getFl_field_03());
			stmt.setString(31,entidade.getFl_field_04());
			stmt.setString(32,entidade.getFl_field_05());
			stmt.setString(33,entidade.getFl_field_06());
			stmt.setString(34,entidade.getFl_field_07());
			stmt.setString(35,entidade.getFl_field_08());
			stmt.setString(36,entidade.getFl_field_09());
			stmt.setString(37,entidade.getFl_field_10());
			stmt.setString(38,entidade.getTipo_max_qtde_solic());
			// With only position 1 registered, column values reach the procedure as inputs and
			// nothing is copied back.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			// A null here means the procedure returned SQL NULL in the error slot.
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			// Same handling as the other execute methods: the driver's message is rethrown as
			// TechneApplicationException.
			if(e.getErrorCode()>50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
