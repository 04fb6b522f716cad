/*
 * Describes the LY_PROSPECTO_CAPTACAO table to the generic ServicoDAO base and fills in its
 * per-table hooks: column metadata, message lookup, field, key and reference checks, and calls to
 * optional stored procedures around insert, update and delete. Every check throws LyceumException
 * with text from getErrorMessage. That method prefers an entry from MensagemLyceum and falls back
 * to a built-in Portuguese sentence. The execute* methods first ask existeEP whether the named
 * procedure exists, then bind an error slot followed by the row's columns in getDefinicaoColunas
 * order, and return the error slot's text. The pre-insert, pre-update and pre-delete calls also
 * copy the procedure's outputs back into the entity. All database work goes through
 * getRepositorio().
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;

/**
 * The class is abstract and declares no fields, so each method works only from its arguments, the
 * repository returned by getRepositorio() and the message catalogue. It keeps no state between
 * calls.
 */
public abstract class ServicoProspectoCaptacaoDAOBase extends ServicoDAO<Ly_prospecto_captacao>
{

	/**
	 * Table name handed to the base class. It is the same table name that appears as the suffix of
	 * every stored-procedure name used below.
	 */
	public String getTabela() {
		return "LY_PROSPECTO_CAPTACAO";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The order of the list is the order in which each execute*
	 * method binds columns to procedure parameters 2 to 17, and 18 to 33 for the new row in the
	 * update hooks. The two places have to stay in step.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_prospecto_captacao = new DataMap();
		id_prospecto_captacao.put("nomeColuna","ID_PROSPECTO_CAPTACAO");
		id_prospecto_captacao.put("tipoColuna","T_NUMERO");
		// For the numeric columns, tamanhoColuna is the limit that validarTamanhoCampos applies to
		// the length of the value's decimal string, here 10.
		id_prospecto_captacao.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(id_prospecto_captacao);

		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna","PESSOA");
		pessoa.put("tipoColuna","T_NUMERO");
		pessoa.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(pessoa);

		DataMap empresa = new DataMap();
		empresa.put("nomeColuna","EMPRESA");
		empresa.put("tipoColuna","T_CODIGO");
		// EMPRESA is a code column held as a String. validarTamanhoCampos checks its 20-character
		// limit with String.length.
		empresa.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(empresa);

		DataMap dt_insercao = new DataMap();
		dt_insercao.put("nomeColuna","DT_INSERCAO");
		dt_insercao.put("tipoColuna","T_DATA");
		// Both date columns declare size 23, but validarTamanhoCampos applies no length rule to
		// dates.
		dt_insercao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(dt_insercao);

		DataMap dt_ultimo_acesso = new DataMap();
		dt_ultimo_acesso.put("nomeColuna","DT_ULTIMO_ACESSO");
		dt_ultimo_acesso.put("tipoColuna","T_DATA");
		dt_ultimo_acesso.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(dt_ultimo_acesso);

		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna","FL_FIELD_01");
		fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
		// The ten FL_FIELD columns share one shape, T_ALFAEXTRALARGE with 2000 characters.
		// validarTamanhoCampos enforces each of these limits separately, from 01 to 10.
		fl_field_01.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna","FL_FIELD_02");
		fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna","FL_FIELD_03");
		fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna","FL_FIELD_04");
		fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna","FL_FIELD_05");
		fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna","FL_FIELD_06");
		fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna","FL_FIELD_07");
		fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna","FL_FIELD_08");
		fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna","FL_FIELD_09");
		fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna","FL_FIELD_10");
		fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(fl_field_10);

		DataMap session_id_atual = new DataMap();
		session_id_atual.put("nomeColuna","SESSION_ID_ATUAL");
		session_id_atual.put("tipoColuna","T_ALFAMEDIUM");
		// SESSION_ID_ATUAL is limited to 50 characters. It is the last column checked in
		// validarTamanhoCampos.
		session_id_atual.put("tamanhoColuna",Integer.valueOf(50));
		listaColunas.add(session_id_atual);

		return listaColunas;
	}


	/**
	 * Maps a message key to display text through a chain of exact string comparisons. For a known
	 * key it calls MensagemLyceum.get, and uses the result only when it differs from the key.
	 * Otherwise it returns the hard-coded Portuguese fallback for that branch. A key outside the
	 * chain is returned unchanged. A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.campo.id_prospecto_captacao.nao.informado"))
		{
			// Example: if the catalogue has no entry and get hands back the key itself, the
			// comparison finds them equal and the fallback sentence is returned. When an entry
			// does exist, the catalogue is queried a second time to return it.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			// This fallback is the only text the caller gets when the catalogue has nothing for
			// the key.
			return "Campo id_prospecto_captacao não informado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_prospecto_captacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.pessoa.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pessoa não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.empresa.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo empresa não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.session_id_atual.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo session_id_atual não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.prospectocaptacao.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "ProspectoCaptacao não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.prospectocaptacao.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "ProspectoCaptacao já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.prospectocaptacao"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Empresa associado a ProspectoCaptacao.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.prospectocaptacao"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Empresa associado a ProspectoCaptacao.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.prospectocaptacao"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Pessoa associado a ProspectoCaptacao.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.prospectocaptacao"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Pessoa associado a ProspectoCaptacao.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.remocao.nao.permitida.existe.prospectocaptacao.associado.a.ofertacursointeresse"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ProspectoCaptacao associado a OfertaCursoInteresse.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.existe.prospectocaptacao.associado.a.ofertacursointeresse"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ProspectoCaptacao associado a OfertaCursoInteresse.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.remocao.nao.permitida.existe.prospectocaptacao.associado.a.compraoferta"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ProspectoCaptacao associado a CompraOferta.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.existe.prospectocaptacao.associado.a.compraoferta"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ProspectoCaptacao associado a CompraOferta.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.remocao.nao.permitida.existe.prospectocaptacao.associado.a.histprospectocarrinho"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ProspectoCaptacao associado a HistProspectoCarrinho.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.existe.prospectocaptacao.associado.a.histprospectocarrinho"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ProspectoCaptacao associado a HistProspectoCarrinho.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.remocao.nao.permitida.existe.prospectocaptacao.associado.a.listaesperaoferta"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ProspectoCaptacao associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.existe.prospectocaptacao.associado.a.listaesperaoferta"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ProspectoCaptacao associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.remocao.nao.permitida.existe.prospectocaptacao.associado.a.prospectocarrinho"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ProspectoCaptacao associado a ProspectoCarrinho.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao.cadastro.alteracao.nao.permitida.existe.prospectocaptacao.associado.a.prospectocarrinho"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ProspectoCaptacao associado a ProspectoCarrinho.";
		}
		else
		{
			// A key with no branch falls through here unchanged. For any non-null key, the method
			// therefore never returns null.
			return chave;
		}

	}

	/**
	 * V A L I D A R  -  C A M P O S
	 */

	protected void validarNull(Ly_prospecto_captacao entidade, boolean validaIdentity)
	{
		// Only the identifier is required, and only when validaIdentity is true. validarCampos
		// passes false for insertion, so a new row may arrive without an id.
		// Validacoes.ehNullOuVazio decides what counts as absent.
		if (Validacoes.ehNullOuVazio(entidade.getId_prospecto_captacao()) && validaIdentity)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.campo.id_prospecto_captacao.nao.informado"));
		}
	}

	/**
	 * Compares each bounded column against the size declared in getDefinicaoColunas and throws on
	 * the first one that is too long, in column order. A row with several oversize fields reports
	 * only the earliest. Null values pass every check.
	 */
	protected void validarTamanhoCampos(Ly_prospecto_captacao entidade)
	{
		// Numbers are measured by the length of their decimal string: 12345678901 has 11
		// characters and fails, 9999999999 has 10 and passes. A minus sign counts as a character,
		// so -999999999 uses exactly 10.
		if (entidade.getId_prospecto_captacao() != null && entidade.getId_prospecto_captacao().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
		}
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		// String.length counts UTF-16 code units, not bytes. A 20-character EMPRESA code passes
		// here whatever its byte size in the database.
		if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.empresa.nao.permitido"));
		}
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		if (entidade.getSession_id_atual() != null && entidade.getSession_id_atual().length() > 50)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.tamanho.campo.session_id_atual.nao.permitido"));
		}
	}

	/**
	 * V A L I D A R  -  C A M P O S
	 */
	@Override
	protected void validarCampos(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		// Insertion checks only the new row and does not require the id. Removal checks only the
		// old row, which is the row being deleted, and requires the id. Alteration checks both
		// rows with the id required. Any other operacao value passes with no check.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// The false flag lets an insertion proceed with no id set.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal only entidadeVelha is inspected; entidadeNova is not touched.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration the new row is validated before the old one, so a problem in the new
			// values is reported first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal fails when the old row has no key or its key is not in the table. Alteration looks
	 * up the new key only when it is non-null, so a null new key passes here. This method does not
	 * check insertion.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test runs first and short-circuits, so existePK is never called with a null
			// key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prospecto_captacao.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.prospectocaptacao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The lookup uses entidadeNova's key, and the same nao.cadastrado message is raised as
			// for removal.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prospecto_captacao.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao.cadastro.prospectocaptacao.nao.cadastrado"));
			}
		}
	}

	/**
	 * For insertion and alteration, checks that a non-null EMPRESA on the new row exists in
	 * LY_EMPRESA. Removal never looks at it. A null value is allowed and skips the query.
	 */
	protected void validarForeignKeyFkLyProspectoCaptacaoEmpresa(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getEmpresa() == null)
			{
				return;
			}
			// On alteration an unchanged value is accepted without a query: if old and new are
			// both E1, no lookup runs. A change from null to E1 is still looked up, because equals
			// against null is false.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa()))
			{
				return;
			}
			// DISTINCT 1 only answers whether any matching row exists. The value is bound through
			// the :empresa named parameter in params rather than placed in the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_EMPRESA WHERE  LY_EMPRESA.EMPRESA = :empresa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeNova.getEmpresa());
			// existeRegistroSql returning false means no LY_EMPRESA row has this code, and the
			// check throws.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// For insertion the composed key reads
				// lyceum.ly_prospecto_captacao.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.prospectocaptacao
				// when operacao lowercases to insercao. That key is one of the branches in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.empresa.associado.a.prospectocaptacao").toString()));
			}
		}
	}

	/**
	 * Applies the same rule as the EMPRESA check, to PESSOA against LY_PESSOA: null is skipped, an
	 * unchanged value on alteration is skipped, and anything else must exist.
	 */
	protected void validarForeignKeyFkLyProspectoCaptacaoPessoa(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPessoa() == null)
			{
				return;
			}
			// equals compares values, not references, so two equal ids held in different objects
			// still count as unchanged and skip the query.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
			{
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
			// The :pessoa parameter carries the new row's value, and a miss throws with the pessoa
			// variant of the composed key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.prospectocaptacao").toString()));
			}
		}
	}

	/**
	* V A L I D A R   -   F O R E I G N   K E Y
	*/
	@Override
	protected void validarForeignKey(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		// Empresa is checked before Pessoa, so when both values are missing, the Empresa message
		// is the one thrown.
		validarForeignKeyFkLyProspectoCaptacaoEmpresa(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyProspectoCaptacaoPessoa(entidadeVelha, entidadeNova, operacao);
	}


	/**
	* V A L I D A R   -   R E F E R E N C E
	 */

	protected void validarReferenceFkInteresseProspectoCaptacao(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		// Blocks removal while any LY_OFERTA_CURSO_INTERESSE row still points at this id; other
		// operations return at once. The id comes from entidadeVelha, the row being removed.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO_INTERESSE WHERE  LY_OFERTA_CURSO_INTERESSE.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			// If the old row's id is null, the query runs with a null parameter.
			params.put("id_prospecto_captacao", entidadeVelha.getId_prospecto_captacao());

			// A returned row means a dependant still exists, so the check throws. The key is
			// composed from the operation name, which on this path targets the remocao branch of
			// getErrorMessage.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.prospectocaptacao.associado.a.ofertacursointeresse").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_COMPRA_OFERTA, using the old row's id.
	 */
	protected void validarReferenceFkLyCompraOfertaProspectoCaptacao(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_COMPRA_OFERTA WHERE  LY_COMPRA_OFERTA.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_prospecto_captacao", entidadeVelha.getId_prospecto_captacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.prospectocaptacao.associado.a.compraoferta").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_HIST_PROSPECTO_CARRINHO, using the old row's id.
	 */
	protected void validarReferenceFkLyHistProspectoCarrinhoProspecto(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_HIST_PROSPECTO_CARRINHO WHERE  LY_HIST_PROSPECTO_CARRINHO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_prospecto_captacao", entidadeVelha.getId_prospecto_captacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.prospectocaptacao.associado.a.histprospectocarrinho").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_LISTA_ESPERA_OFERTA, using the old row's id.
	 */
	protected void validarReferenceFkLyListaEsperaOfertaProspecto(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_LISTA_ESPERA_OFERTA WHERE  LY_LISTA_ESPERA_OFERTA.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_prospecto_captacao", entidadeVelha.getId_prospecto_captacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.prospectocaptacao.associado.a.listaesperaoferta").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_PROSPECTO_CARRINHO, using the old row's id.
	 */
	protected void validarReferenceFkLyProspectoCarrinhoProspecto(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PROSPECTO_CARRINHO WHERE  LY_PROSPECTO_CARRINHO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_prospecto_captacao", entidadeVelha.getId_prospecto_captacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_prospecto_captacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.prospectocaptacao.associado.a.prospectocarrinho").toString()));
			}
		}
	}



	/**
	* V A L I D A R   -   R E F E R E N C E S
	*/
	@Override
	protected void validarReferencias(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao)
	{
		// The child tables are checked in a fixed order, one query each. The first table that
		// holds a dependant row decides the message, and no later table is queried.
		validarReferenceFkInteresseProspectoCaptacao(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompraOfertaProspectoCaptacao(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistProspectoCarrinhoProspecto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyListaEsperaOfertaProspecto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyProspectoCarrinhoProspecto(entidadeVelha, entidadeNova, operacao);
	}

	/**
	*
	* P r e  -  I N S E R C A O

	*/
	@Override
	protected String executePrI(Ly_prospecto_captacao entidade)
	{
		// Runs the optional pre-insert procedure and lets it rewrite the row before storage: every
		// slot is both input and output, and the entity is refreshed from the outputs after
		// execute. When existeEP reports no such procedure, the method returns null without
		// touching the database. Otherwise it returns whatever the procedure left in the error
		// slot, which may itself be null.
		if (!existeEP("a_APrI_LY_PROSPECTO_CAPTACAO")) return null;
		// The connection comes from the repository and is left open here; only the statement is
		// closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROSPECTO_CAPTACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// The call takes 17 placeholders: one error slot followed by the 16 columns in the
			// order of getDefinicaoColunas. Adding a column means adding a placeholder and
			// shifting every index after it.
			// Slot 1 starts as NULL and carries the procedure's error text back out. It is read
			// into erro right after execute.
			stmt.setString(1,null);
			// Numeric columns are sent as BigDecimal. A null id or pessoa is sent as SQL NULL
			// rather than zero.
			stmt.setBigDecimal(2,(entidade.getId_prospecto_captacao()!=null?new BigDecimal(entidade.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(3,(entidade.getPessoa()!=null?new BigDecimal(entidade.getPessoa()):null));
			stmt.setString(4,entidade.getEmpresa());
			// Dates are sent as java.sql.Timestamp built from the millisecond value, and a null
			// date is sent as SQL NULL.
			stmt.setTimestamp(5,(entidade.getDt_insercao()!=null? new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6,(entidade.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidade.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());
			stmt.setString(17,entidade.getSession_id_atual());
			// Each slot is registered as an output with a type that matches its input binding.
			// This lets the procedure hand back changed values in the same positions.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			// Outputs can only be read after execute returns. If the call fails, control goes
			// straight to the catch and the entity is left as it was.
			stmt.execute();
			// The error text is read first and returned at the end. Any non-null value goes back
			// to the caller unchanged.
			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL, so getString is tested first to keep a NULL output
			// as null. Example: the procedure leaves PESSOA NULL, getString(3) is null and
			// setPessoa receives null rather than 0.
			entidade.setId_prospecto_captacao(stmt.getString(2) != null ? stmt.getLong(2): null);
			entidade.setPessoa(stmt.getString(3) != null ? stmt.getLong(3): null);
			entidade.setEmpresa(stmt.getString(4));
			// getTimestamp already returns null for SQL NULL, so the date slots need no separate
			// test.
			entidade.setDt_insercao(stmt.getTimestamp(5));
			entidade.setDt_ultimo_acesso(stmt.getTimestamp(6));
			entidade.setFl_field_01(stmt.getString(7));
			entidade.setFl_field_02(stmt.getString(8));
			entidade.setFl_field_03(stmt.getString(9));
			entidade.setFl_field_04(stmt.getString(10));
			entidade.setFl_field_05(stmt.getString(11));
			entidade.setFl_field_06(stmt.getString(12));
			entidade.setFl_field_07(stmt.getString(13));
			entidade.setFl_field_08(stmt.getString(14));
			entidade.setFl_field_09(stmt.getString(15));
			entidade.setFl_field_10(stmt.getString(16));
			entidade.setSession_id_atual(stmt.getString(17));
		}
		catch (SQLException e)
		{
			// Both branches wrap the driver message in TechneApplicationException, so callers see
			// the same exception type whatever the error code. The SQLException is not passed
			// along as a cause.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	*
	* P o s  -  I N S E R C A O

	*/
	@Override
	protected String executePoI(Ly_prospecto_captacao entidade)
	{
		// Post-insert counterpart of executePrI. It binds the same seventeen values but registers
		// only slot 1 as output, so the procedure can report an error text but cannot change the
		// entity.
		if (!existeEP("a_APoI_LY_PROSPECTO_CAPTACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call layout is identical to the pre-insert call, so a column change has to be
		// applied to both.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROSPECTO_CAPTACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidade.getId_prospecto_captacao()!=null?new BigDecimal(entidade.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(3,(entidade.getPessoa()!=null?new BigDecimal(entidade.getPessoa()):null));
			stmt.setString(4,entidade.getEmpresa());
			stmt.setTimestamp(5,(entidade.getDt_insercao()!=null? new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6,(entidade.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidade.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());
			stmt.setString(17,entidade.getSession_id_atual());
			// Only the error slot is read back; the column slots are inputs only.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// As in executePrI, every SQLException becomes a TechneApplicationException carrying
			// only its message.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}


	/**
	*
	* P r e  -  A L T E R A C A O

	*/
	@Override
	protected String executePrU(Ly_prospecto_captacao entidadeNova,Ly_prospecto_captacao entidadeVelha)
	{
		// Pre-update hook with 33 placeholders: the error slot, then the old row in slots 2 to 17,
		// then the new row in slots 18 to 33, each half in getDefinicaoColunas order. Only the new
		// half is registered for output and copied back into entidadeNova, so the procedure may
		// adjust the values about to be written while the old row stays as passed. The Java
		// parameters arrive new then old, but the procedure receives old then new.
		if (!existeEP("a_APrU_LY_PROSPECTO_CAPTACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROSPECTO_CAPTACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// The old half starts right after the error slot. Its slot for a column is that
			// column's position in getDefinicaoColunas plus 2, counting from zero.
			stmt.setString(1,null);
			//entidadeVelha
			stmt.setBigDecimal(2,(entidadeVelha.getId_prospecto_captacao()!=null?new BigDecimal(entidadeVelha.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(3,(entidadeVelha.getPessoa()!=null?new BigDecimal(entidadeVelha.getPessoa()):null));
			stmt.setString(4,entidadeVelha.getEmpresa());
			stmt.setTimestamp(5,(entidadeVelha.getDt_insercao()!=null? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6,(entidadeVelha.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidadeVelha.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(7,entidadeVelha.getFl_field_01());
			stmt.setString(8,entidadeVelha.getFl_field_02());
			stmt.setString(9,entidadeVelha.getFl_field_03());
			stmt.setString(10,entidadeVelha.getFl_field_04());
			stmt.setString(11,entidadeVelha.getFl_field_05());
			stmt.setString(12,entidadeVelha.getFl_field_06());
			stmt.setString(13,entidadeVelha.getFl_field_07());
			stmt.setString(14,entidadeVelha.getFl_field_08());
			stmt.setString(15,entidadeVelha.getFl_field_09());
			stmt.setString(16,entidadeVelha.getFl_field_10());
			stmt.setString(17,entidadeVelha.getSession_id_atual());
			//entidadeNova
			stmt.setBigDecimal(18,(entidadeNova.getId_prospecto_captacao()!=null?new BigDecimal(entidadeNova.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(19,(entidadeNova.getPessoa()!=null?new BigDecimal(entidadeNova.getPessoa()):null));
			stmt.setString(20,entidadeNova.getEmpresa());
			stmt.setTimestamp(21,(entidadeNova.getDt_insercao()!=null? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()):null));
			stmt.setTimestamp(22,(entidadeNova.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidadeNova.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(23,entidadeNova.getFl_field_01());
			stmt.setString(24,entidadeNova.getFl_field_02());
			stmt.setString(25,entidadeNova.getFl_field_03());
			stmt.setString(26,entidadeNova.getFl_field_04());
			stmt.setString(27,entidadeNova.getFl_field_05());
			stmt.setString(28,entidadeNova.getFl_field_06());
			stmt.setString(29,entidadeNova.getFl_field_07());
			stmt.setString(30,entidadeNova.getFl_field_08());
			stmt.setString(31,entidadeNova.getFl_field_09());
			stmt.setString(32,entidadeNova.getFl_field_10());
			stmt.setString(33,entidadeNova.getSession_id_atual());
			// Slots 2 to 17 are not registered as outputs, so any value the procedure writes there
			// is not read back.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			//entidadeNova
			stmt.registerOutParameter(18,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(22,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.execute();
			// A null error text means the procedure reported nothing, and that null is returned as
			// is.
			erro = stmt.getString(1);
			// Same NULL-versus-zero guard as in executePrI, applied at the new-row offsets 18 and
			// 19.
			entidadeNova.setId_prospecto_captacao(stmt.getString(18) != null ? stmt.getLong(18): null);
			entidadeNova.setPessoa(stmt.getString(19) != null ? stmt.getLong(19): null);
			entidadeNova.setEmpresa(stmt.getString(20));
			entidadeNova.setDt_insercao(stmt.getTimestamp(21));
			entidadeNova.setDt_ultimo_acesso(stmt.getTimestamp(22));
			entidadeNova.setFl_field_01(stmt.getString(23));
			entidadeNova.setFl_field_02(stmt.getString(24));
			entidadeNova.setFl_field_03(stmt.getString(25));
			entidadeNova.setFl_field_04(stmt.getString(26));
			entidadeNova.setFl_field_05(stmt.getString(27));
			entidadeNova.setFl_field_06(stmt.getString(28));
			entidadeNova.setFl_field_07(stmt.getString(29));
			entidadeNova.setFl_field_08(stmt.getString(30));
			entidadeNova.setFl_field_09(stmt.getString(31));
			entidadeNova.setFl_field_10(stmt.getString(32));
			entidadeNova.setSession_id_atual(stmt.getString(33));
		}
		catch (SQLException e)
		{
			// As in executePrI, every SQLException becomes a TechneApplicationException carrying
			// only its message.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	*
	* P o s  -  A L T E R A C A O

	*/
	@Override
	protected String executePoU(Ly_prospecto_captacao entidadeNova,Ly_prospecto_captacao entidadeVelha)
	{
		// Post-update hook with the same 33-slot layout as executePrU, but only the error slot is
		// an output, so the call changes neither row.
		if (!existeEP("a_APoU_LY_PROSPECTO_CAPTACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Keep this placeholder count equal to the one in executePrU; both take 1 plus 2 times 16
		// values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROSPECTO_CAPTACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			//entidadeVelha
			stmt.setBigDecimal(2,(entidadeVelha.getId_prospecto_captacao()!=null?new BigDecimal(entidadeVelha.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(3,(entidadeVelha.getPessoa()!=null?new BigDecimal(entidadeVelha.getPessoa()):null));
			stmt.setString(4,entidadeVelha.getEmpresa());
			stmt.setTimestamp(5,(entidadeVelha.getDt_insercao()!=null? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6,(entidadeVelha.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidadeVelha.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(7,entidadeVelha.getFl_field_01());
			stmt.setString(8,entidadeVelha.getFl_field_02());
			stmt.setString(9,entidadeVelha.getFl_field_03());
			stmt.setString(10,entidadeVelha.getFl_field_04());
			stmt.setString(11,entidadeVelha.getFl_field_05());
			stmt.setString(12,entidadeVelha.getFl_field_06());
			stmt.setString(13,entidadeVelha.getFl_field_07());
			stmt.setString(14,entidadeVelha.getFl_field_08());
			stmt.setString(15,entidadeVelha.getFl_field_09());
			stmt.setString(16,entidadeVelha.getFl_field_10());
			stmt.setString(17,entidadeVelha.getSession_id_atual());
			//entidadeNova
			stmt.setBigDecimal(18,(entidadeNova.getId_prospecto_captacao()!=null?new BigDecimal(entidadeNova.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(19,(entidadeNova.getPessoa()!=null?new BigDecimal(entidadeNova.getPessoa()):null));
			stmt.setString(20,entidadeNova.getEmpresa());
			stmt.setTimestamp(21,(entidadeNova.getDt_insercao()!=null? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()):null));
			stmt.setTimestamp(22,(entidadeNova.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidadeNova.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(23,entidadeNova.getFl_field_01());
			stmt.setString(24,entidadeNova.getFl_field_02());
			stmt.setString(25,entidadeNova.getFl_field_03());
			stmt.setString(26,entidadeNova.getFl_field_04());
			stmt.setString(27,entidadeNova.getFl_field_05());
			stmt.setString(28,entidadeNova.getFl_field_06());
			stmt.setString(29,entidadeNova.getFl_field_07());
			stmt.setString(30,entidadeNova.getFl_field_08());
			stmt.setString(31,entidadeNova.getFl_field_09());
			stmt.setString(32,entidadeNova.getFl_field_10());
			stmt.setString(33,entidadeNova.getSession_id_atual());
			// Only slot 1 is registered, so the procedure can return an error text and nothing
			// else.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}



	/**
	*
	* P r e  -  D E L E T E


	*/
	@Override
	protected String executePrD(Ly_prospecto_captacao entidade)
	{
		// Pre-delete hook on the row being removed. Like executePrI, all 17 slots are in/out, and
		// after execute the entity holds whatever values the procedure returned.
		if (!existeEP("a_APrD_LY_PROSPECTO_CAPTACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The layout matches the insert hooks: the error slot, then the 16 columns of the single
		// row.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROSPECTO_CAPTACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidade.getId_prospecto_captacao()!=null?new BigDecimal(entidade.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(3,(entidade.getPessoa()!=null?new BigDecimal(entidade.getPessoa()):null));
			stmt.setString(4,entidade.getEmpresa());
			stmt.setTimestamp(5,(entidade.getDt_insercao()!=null? new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6,(entidade.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidade.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());
			stmt.setString(17,entidade.getSession_id_atual());
			// Each slot's registered type matches its input binding, so values travel back
			// unchanged unless the procedure writes to them.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// getString guards the numeric reads so that a NULL output stays null instead of
			// becoming 0 through getLong.
			entidade.setId_prospecto_captacao(stmt.getString(2) != null ? stmt.getLong(2): null);
			entidade.setPessoa(stmt.getString(3) != null ? stmt.getLong(3): null);
			entidade.setEmpresa(stmt.getString(4));
			entidade.setDt_insercao(stmt.getTimestamp(5));
			entidade.setDt_ultimo_acesso(stmt.getTimestamp(6));
			entidade.setFl_field_01(stmt.getString(7));
			entidade.setFl_field_02(stmt.getString(8));
			entidade.setFl_field_03(stmt.getString(9));
			entidade.setFl_field_04(stmt.getString(10));
			entidade.setFl_field_05(stmt.getString(11));
			entidade.setFl_field_06(stmt.getString(12));
			entidade.setFl_field_07(stmt.getString(13));
			entidade.setFl_field_08(stmt.getString(14));
			entidade.setFl_field_09(stmt.getString(15));
			entidade.setFl_field_10(stmt.getString(16));
			entidade.setSession_id_atual(stmt.getString(17));
		}
		catch (SQLException e)
		{
			// As in executePrI, every SQLException becomes a TechneApplicationException carrying
			// only its message.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	*
	* P o s  -  D E L E T E


	*/
	@Override
	protected String executePoD(Ly_prospecto_captacao entidade)
	{
		// Post-delete hook: the row's values go in, and only the error text comes back. The entity
		// is not modified.
		if (!existeEP("a_APoD_LY_PROSPECTO_CAPTACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same 17-slot layout as executePrD, with the error slot first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROSPECTO_CAPTACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setBigDecimal(2,(entidade.getId_prospecto_captacao()!=null?new BigDecimal(entidade.getId_prospecto_captacao()):null));
			stmt.setBigDecimal(3,(entidade.getPessoa()!=null?new BigDecimal(entidade.getPessoa()):null));
			stmt.setString(4,entidade.getEmpresa());
			stmt.setTimestamp(5,(entidade.getDt_insercao()!=null? new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6,(entidade.getDt_ultimo_acesso()!=null? new java.sql.Timestamp(entidade.getDt_ultimo_acesso().getTime()):null));
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());
			stmt.setString(17,entidade.getSession_id_atual());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			// The returned text is null when the procedure leaves the error slot empty.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// As in executePrI, every SQLException becomes a TechneApplicationException carrying
			// only its message.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}


}
