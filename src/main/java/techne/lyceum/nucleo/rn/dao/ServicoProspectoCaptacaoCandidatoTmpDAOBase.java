/*
 * Handles data access for the LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP table. It describes the table's
 * 18 columns, turns message keys into user-facing text, and checks an entity before insertion,
 * alteration or removal. That check covers required fields first, then field sizes, then whether
 * the key is already present in the repository. Six hooks each call a stored procedure named after
 * the hook and the table, but only when existeEP accepts that name. The PrI, PrU and PrD hooks
 * copy the procedure's output values back into the entity. The PoI, PoU and PoD hooks only return
 * the procedure's message slot. Every check and every hook builds its exception text through
 * getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao_candidato_tmp;

/**
 * Specialises the generic ServicoDAO for Ly_prospecto_captacao_candidato_tmp. Every override reads
 * and writes that entity only through its getters and setters, so adding a column means touching
 * the column list, both validators and every procedure call together.
 */
public abstract class ServicoProspectoCaptacaoCandidatoTmpDAOBase extends ServicoDAO<Ly_prospecto_captacao_candidato_tmp>
{
	public ServicoProspectoCaptacaoCandidatoTmpDAOBase() {}
	
	/**
	 * The same table name also forms the suffix of each procedure name used by the execute hooks
	 * below.
	 */
	public String getTabela()
	{
		return "LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP";
	}

	/**
	 * Builds a new list on every call, so callers may change the result without affecting later
	 * calls. Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The
	 * tamanhoColuna values match the limits enforced in validarTamanhoCampos: 10 for the two ids,
	 * 3 for ORDEM, 100 for NOME_COMPL, 1 for SEXO, 10 for VALOR and 2000 for each FL_FIELD. The
	 * two date sizes of 23 are listed here but are not checked there.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap id_prospecto_captacao = new DataMap();
		id_prospecto_captacao.put("nomeColuna", "ID_PROSPECTO_CAPTACAO");
		id_prospecto_captacao.put("tipoColuna", "T_NUMERO");
		id_prospecto_captacao.put("tamanhoColuna", 10);
		listaColunas.add(id_prospecto_captacao);
		
		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna", "T_NUMERO");
		oferta_de_curso.put("tamanhoColuna", 10);
		listaColunas.add(oferta_de_curso);
		
		// ORDEM is the only T_NUMERO_PEQUENO column. Its limit of 3 is compared against the
		// character count of the value's string form, and the procedure hooks read it back with
		// getShort.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		
		DataMap nome_compl = new DataMap();
		nome_compl.put("nomeColuna", "NOME_COMPL");
		nome_compl.put("tipoColuna", "T_ALFALARGE");
		nome_compl.put("tamanhoColuna", 100);
		listaColunas.add(nome_compl);
		
		// Both date columns declare size 23, but no validator checks a date's size. Only
		// DT_INCLUSAO is required, by validarNull.
		DataMap dt_nascimento = new DataMap();
		dt_nascimento.put("nomeColuna", "DT_NASCIMENTO");
		dt_nascimento.put("tipoColuna", "T_DATA");
		dt_nascimento.put("tamanhoColuna", 23);
		listaColunas.add(dt_nascimento);
		
		DataMap sexo = new DataMap();
		sexo.put("nomeColuna", "SEXO");
		sexo.put("tipoColuna", "T_SEXO");
		sexo.put("tamanhoColuna", 1);
		listaColunas.add(sexo);
		
		DataMap dt_inclusao = new DataMap();
		dt_inclusao.put("nomeColuna", "DT_INCLUSAO");
		dt_inclusao.put("tipoColuna", "T_DATA");
		dt_inclusao.put("tamanhoColuna", 23);
		listaColunas.add(dt_inclusao);
		
		// For VALOR, the size 10 is compared with the BigDecimal precision after the value is
		// rounded to two decimal places. It is not compared with a character count.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);
		
		// The ten FL_FIELD columns share the same type and the same 2000-character limit. None of
		// them is required.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. First it asks MensagemLyceum for a translation, and
	 * uses it when the text returned differs from the key itself. Otherwise it falls back to the
	 * hard-coded Portuguese text in the matching branch. A key that matches no branch is returned
	 * unchanged. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.id_prospecto_captacao.nao.informado"))
		{
			// In this and every following branch, getting the key back from MensagemLyceum is
			// taken to mean it has no translation. When a translation exists, MensagemLyceum.get
			// is called a second time to return it.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_prospecto_captacao não informado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_prospecto_captacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.oferta_de_curso.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo oferta_de_curso não informado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo oferta_de_curso não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.ordem.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ordem não informado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.ordem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ordem não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.nome_compl.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo nome_compl não informado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.nome_compl.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nome_compl não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.sexo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo sexo não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.dt_inclusao.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dt_inclusao não informado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.valor.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo valor não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.precisao.campo.valor.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo valor não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_01 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_02 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_03 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_04 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_05 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_06 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_07 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_08 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_09 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_10 não permitido.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.prospectocaptacaocandidatotmp.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ProspectoCaptacaoCandidatoTmp não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.prospectocaptacaocandidatotmp.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ProspectoCaptacaoCandidatoTmp já cadastrado.";
		}
		
		// Reached only by keys not listed above. The caller gets the raw key as its message text.
		return chave;
	}

	/**
	 * Throws a LyceumException at the first of five required fields that Validacoes.ehNullOuVazio
	 * reports as missing. DT_NASCIMENTO, SEXO, VALOR and the FL_FIELD columns may be absent.
	 * validarCampos passes validaIdentity as false only for insertion, but none of the checks
	 * below reads it.
	 */
	protected void validarNull(Ly_prospecto_captacao_candidato_tmp entidade, boolean validaIdentity)
	{
		// The checks run in column order, so an entity missing both the id and NOME_COMPL reports
		// only the id.
		if(Validacoes.ehNullOuVazio(entidade.getId_prospecto_captacao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.id_prospecto_captacao.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getOferta_de_curso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.oferta_de_curso.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getOrdem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.ordem.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getNome_compl()))
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.nome_compl.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDt_inclusao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.campo.dt_inclusao.nao.informado"));
	}
	
	/**
	 * Applies the column sizes from getDefinicaoColunas and throws on the first field over its
	 * limit. Null values are skipped, because requiredness is handled by validarNull. The length
	 * check uses the string form, so a minus sign counts as one character.
	 */
	protected void validarTamanhoCampos(Ly_prospecto_captacao_candidato_tmp entidade)
	{
		// For example, 12345678901 has 11 characters and is rejected. -123456789 has 10 characters
		// and passes.
		if(entidade.getId_prospecto_captacao() != null && entidade.getId_prospecto_captacao().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
		if(entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		// 999 passes, while 1000 has four characters and is rejected with the ORDEM size message.
		if(entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.ordem.nao.permitido"));
		if(entidade.getNome_compl() != null && entidade.getNome_compl().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.nome_compl.nao.permitido"));
		// SEXO allows at most one character. An empty string passes this check.
		if(entidade.getSexo() != null && entidade.getSexo().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.sexo.nao.permitido"));
		
		{
			// VALOR is checked in a block of its own because its limit applies to the BigDecimal
			// precision, not to the string length.
			BigDecimal number = entidade.getValor();
			if (!Validacoes.ehNullOuVazio(number))
			{
				// Rounds to two decimals with HALF_UP before measuring, then strips trailing
				// zeros. For example, 12345678.905 becomes 12345678.91, whose precision is 10, so
				// it passes. 123456789.125 becomes 123456789.13, whose precision is 11, so it
				// throws. The entity's own value is not replaced by the rounded one.
				number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
				if (number != null)
				{
					if (number.precision() > 10)
						throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.valor.nao.permitido"));
				}
			}
		}
		// Each FL_FIELD column is checked on its own against 2000 characters, from 01 to 10. Only
		// the first one that is too long is reported.
		if(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Chooses which entity image to validate for each operation. Required fields are always
	 * checked before sizes, so a missing field is reported before an oversized one. An operation
	 * value other than the three handled here validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_prospecto_captacao_candidato_tmp entidadeVelha, Ly_prospecto_captacao_candidato_tmp entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO)
		{
			// Insertion has only the new image to check.
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal checks the stored image being deleted, not the new one.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// Alteration checks both images in order, new then old. A fault in the new image is
			// reported even when the old image has one too.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks key existence against getRepositorio().existePK for the entity class. Removal and
	 * alteration require the key to exist, and insertion requires it to be absent. Any other
	 * operation passes without a lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prospecto_captacao_candidato_tmp entidadeVelha, Ly_prospecto_captacao_candidato_tmp entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal fails when the old image has no key, or when its key is not found. Both
			// cases give the same not-registered message.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prospecto_captacao_candidato_tmp.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.prospectocaptacaocandidatotmp.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// For alteration, a null new key skips the lookup and passes. Only a non-null key that
			// is not found fails.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prospecto_captacao_candidato_tmp.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.prospectocaptacaocandidatotmp.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.INSERCAO)
		{
			// For insertion, a null key also passes. A non-null key that already exists fails with
			// the already-registered message.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_prospecto_captacao_candidato_tmp.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_captacao_candidato_tmp.cadastro.prospectocaptacaocandidatotmp.ja.cadastrado"));
		}
	}
	
	/**
	 * Returns null without opening a statement when existeEP rejects the procedure name. Otherwise
	 * it binds the entity and runs the procedure. It then overwrites every entity field with the
	 * procedure's output and returns the message slot, which may be null.
	 */
	@Override
	protected String executePrI(Ly_prospecto_captacao_candidato_tmp entidade)
	{
		// Each hook starts with this guard, so a missing procedure makes the hook do nothing
		// rather than fail.
		if(!existeEP("a_APrI_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")) return null;
		
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is released by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// The 19 placeholders are one message slot plus the 18 columns, in the order given by
			// getDefinicaoColunas. Adding or reordering a column means changing the procedure
			// signature, this call string, and every index below together.
			// Parameter 1 is the in/out message slot. It is sent as null and registered as VARCHAR
			// below. Whatever the procedure leaves in it is returned as erro.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_prospecto_captacao() != null ? new BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(5, entidade.getNome_compl());
			// Dates are sent as java.sql.Timestamp built from the millisecond value of the entity
			// date. A null date is sent as SQL NULL.
			stmt.setTimestamp(6, entidade.getDt_nascimento() != null ? new java.sql.Timestamp(entidade.getDt_nascimento().getTime()) : null);
			stmt.setString(7, entidade.getSexo());
			stmt.setTimestamp(8, entidade.getDt_inclusao() != null ? new java.sql.Timestamp(entidade.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getValor());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			// Every one of the 19 positions is registered as an out parameter, so the procedure
			// may rewrite any column value before it is copied back into the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.execute();
			
			// getLong and getShort return 0 for SQL NULL, so a null id, oferta or ordem comes back
			// as 0, not null. String, timestamp and BigDecimal outputs keep SQL NULL as null.
			erro = stmt.getString(1);
			entidade.setId_prospecto_captacao(stmt.getLong(2));
			entidade.setOferta_de_curso(stmt.getLong(3));
			entidade.setOrdem(stmt.getShort(4));
			entidade.setNome_compl(stmt.getString(5));
			entidade.setDt_nascimento(stmt.getTimestamp(6));
			entidade.setSexo(stmt.getString(7));
			entidade.setDt_inclusao(stmt.getTimestamp(8));
			// VALOR is copied back as the procedure returns it. It is not rounded again or
			// revalidated.
			entidade.setValor(stmt.getBigDecimal(9));
			entidade.setFl_field_01(stmt.getString(10));
			entidade.setFl_field_02(stmt.getString(11));
			entidade.setFl_field_03(stmt.getString(12));
			entidade.setFl_field_04(stmt.getString(13));
			entidade.setFl_field_05(stmt.getString(14));
			entidade.setFl_field_06(stmt.getString(15));
			entidade.setFl_field_07(stmt.getString(16));
			entidade.setFl_field_08(stmt.getString(17));
			entidade.setFl_field_09(stmt.getString(18));
			entidade.setFl_field_10(stmt.getString(19));
			
			return erro;
		}
		catch (SQLException e)
		{
			// Whatever the error code, any SQLException from preparing, binding, executing or
			// reading is rethrown as a TechneApplicationException carrying the driver's message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Binds the same 19 parameters as executePrI, in the same positions. It registers only the
	 * message slot as output, so the entity is left untouched and just the procedure's message is
	 * returned.
	 */
	@Override
	protected String executePoI(Ly_prospecto_captacao_candidato_tmp entidade)
	{
		if(!existeEP("a_APoI_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Position 1 is sent as null and read back after execution. Positions 2 to 19 are
			// inputs only.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_prospecto_captacao() != null ? new BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(5, entidade.getNome_compl());
			stmt.setTimestamp(6, entidade.getDt_nascimento() != null ? new java.sql.Timestamp(entidade.getDt_nascimento().getTime()) : null);
			stmt.setString(7, entidade.getSexo());
			stmt.setTimestamp(8, entidade.getDt_inclusao() != null ? new java.sql.Timestamp(entidade.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getValor());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			// This is the only out registration, so reading any other position after execute is
			// not set up.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Calls a 37-parameter procedure. Position 1 is the message slot, positions 2 to 19 hold the
	 * old image, and positions 20 to 37 hold the new image, each in column order. Only the new
	 * image is registered as output and refreshed afterwards. Note that the method receives the
	 * new entity first but binds the old one first.
	 */
	@Override
	protected String executePrU(Ly_prospecto_captacao_candidato_tmp entidadeNova, Ly_prospecto_captacao_candidato_tmp entidadeVelha)
	{
		if(!existeEP("a_APrU_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Positions 2 to 19 bind the old image. None of them is registered as output, so the
			// procedure cannot change entidadeVelha.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_prospecto_captacao() != null ? new BigDecimal(entidadeVelha.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setString(5, entidadeVelha.getNome_compl());
			stmt.setTimestamp(6, entidadeVelha.getDt_nascimento() != null ? new java.sql.Timestamp(entidadeVelha.getDt_nascimento().getTime()) : null);
			stmt.setString(7, entidadeVelha.getSexo());
			stmt.setTimestamp(8, entidadeVelha.getDt_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getValor());
			stmt.setString(10, entidadeVelha.getFl_field_01());
			stmt.setString(11, entidadeVelha.getFl_field_02());
			stmt.setString(12, entidadeVelha.getFl_field_03());
			stmt.setString(13, entidadeVelha.getFl_field_04());
			stmt.setString(14, entidadeVelha.getFl_field_05());
			stmt.setString(15, entidadeVelha.getFl_field_06());
			stmt.setString(16, entidadeVelha.getFl_field_07());
			stmt.setString(17, entidadeVelha.getFl_field_08());
			stmt.setString(18, entidadeVelha.getFl_field_09());
			stmt.setString(19, entidadeVelha.getFl_field_10());
			// The new image starts at position 20, which is the old position plus 18. For example,
			// ORDEM is position 4 for the old image and 22 for the new one.
			stmt.setBigDecimal(20, entidadeNova.getId_prospecto_captacao() != null ? new BigDecimal(entidadeNova.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(21, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null);
			stmt.setBigDecimal(22, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setString(23, entidadeNova.getNome_compl());
			stmt.setTimestamp(24, entidadeNova.getDt_nascimento() != null ? new java.sql.Timestamp(entidadeNova.getDt_nascimento().getTime()) : null);
			stmt.setString(25, entidadeNova.getSexo());
			stmt.setTimestamp(26, entidadeNova.getDt_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(27, entidadeNova.getValor());
			stmt.setString(28, entidadeNova.getFl_field_01());
			stmt.setString(29, entidadeNova.getFl_field_02());
			stmt.setString(30, entidadeNova.getFl_field_03());
			stmt.setString(31, entidadeNova.getFl_field_04());
			stmt.setString(32, entidadeNova.getFl_field_05());
			stmt.setString(33, entidadeNova.getFl_field_06());
			stmt.setString(34, entidadeNova.getFl_field_07());
			stmt.setString(35, entidadeNova.getFl_field_08());
			stmt.setString(36, entidadeNova.getFl_field_09());
			stmt.setString(37, entidadeNova.getFl_field_10());
			// Besides the message slot, only positions 20 to 37 are out parameters. Their JDBC
			// types mirror positions 2 to 19 in executePrI.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.TIMESTAMP);
			stmt.registerOutParameter(25, Types.CHAR);
			stmt.registerOutParameter(26, Types.TIMESTAMP);
			stmt.registerOutParameter(27, Types.DECIMAL);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.execute();
			
			// Only entidadeNova is refreshed. As in executePrI, a SQL NULL in a numeric output
			// becomes 0 through getLong or getShort.
			erro = stmt.getString(1);
			entidadeNova.setId_prospecto_captacao(stmt.getLong(20));
			entidadeNova.setOferta_de_curso(stmt.getLong(21));
			entidadeNova.setOrdem(stmt.getShort(22));
			entidadeNova.setNome_compl(stmt.getString(23));
			entidadeNova.setDt_nascimento(stmt.getTimestamp(24));
			entidadeNova.setSexo(stmt.getString(25));
			entidadeNova.setDt_inclusao(stmt.getTimestamp(26));
			entidadeNova.setValor(stmt.getBigDecimal(27));
			entidadeNova.setFl_field_01(stmt.getString(28));
			entidadeNova.setFl_field_02(stmt.getString(29));
			entidadeNova.setFl_field_03(stmt.getString(30));
			entidadeNova.setFl_field_04(stmt.getString(31));
			entidadeNova.setFl_field_05(stmt.getString(32));
			entidadeNova.setFl_field_06(stmt.getString(33));
			entidadeNova.setFl_field_07(stmt.getString(34));
			entidadeNova.setFl_field_08(stmt.getString(35));
			entidadeNova.setFl_field_09(stmt.getString(36));
			entidadeNova.setFl_field_10(stmt.getString(37));
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Binds exactly the same 37 positions as executePrU, old image first. Only the message slot is
	 * registered as output, so neither entity is changed and just that message is returned.
	 */
	@Override
	protected String executePoU(Ly_prospecto_captacao_candidato_tmp entidadeNova, Ly_prospecto_captacao_candidato_tmp entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Keep this binding identical to executePrU, position for position, whenever a column
			// changes.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_prospecto_captacao() != null ? new BigDecimal(entidadeVelha.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setString(5, entidadeVelha.getNome_compl());
			stmt.setTimestamp(6, entidadeVelha.getDt_nascimento() != null ? new java.sql.Timestamp(entidadeVelha.getDt_nascimento().getTime()) : null);
			stmt.setString(7, entidadeVelha.getSexo());
			stmt.setTimestamp(8, entidadeVelha.getDt_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getValor());
			stmt.setString(10, entidadeVelha.getFl_field_01());
			stmt.setString(11, entidadeVelha.getFl_field_02());
			stmt.setString(12, entidadeVelha.getFl_field_03());
			stmt.setString(13, entidadeVelha.getFl_field_04());
			stmt.setString(14, entidadeVelha.getFl_field_05());
			stmt.setString(15, entidadeVelha.getFl_field_06());
			stmt.setString(16, entidadeVelha.getFl_field_07());
			stmt.setString(17, entidadeVelha.getFl_field_08());
			stmt.setString(18, entidadeVelha.getFl_field_09());
			stmt.setString(19, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal(20, entidadeNova.getId_prospecto_captacao() != null ? new BigDecimal(entidadeNova.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(21, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null);
			stmt.setBigDecimal(22, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setString(23, entidadeNova.getNome_compl());
			stmt.setTimestamp(24, entidadeNova.getDt_nascimento() != null ? new java.sql.Timestamp(entidadeNova.getDt_nascimento().getTime()) : null);
			stmt.setString(25, entidadeNova.getSexo());
			stmt.setTimestamp(26, entidadeNova.getDt_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(27, entidadeNova.getValor());
			stmt.setString(28, entidadeNova.getFl_field_01());
			stmt.setString(29, entidadeNova.getFl_field_02());
			stmt.setString(30, entidadeNova.getFl_field_03());
			stmt.setString(31, entidadeNova.getFl_field_04());
			stmt.setString(32, entidadeNova.getFl_field_05());
			stmt.setString(33, entidadeNova.getFl_field_06());
			stmt.setString(34, entidadeNova.getFl_field_07());
			stmt.setString(35, entidadeNova.getFl_field_08());
			stmt.setString(36, entidadeNova.getFl_field_09());
			stmt.setString(37, entidadeNova.getFl_field_10());
			// The single out registration means the procedure's edits to the image values are not
			// read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePrI for the image being removed. All 19 positions are bound and registered as
	 * output, and the entity is overwritten from the results before the message is returned.
	 */
	@Override
	protected String executePrD(Ly_prospecto_captacao_candidato_tmp entidade)
	{
		if(!existeEP("a_APrD_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_prospecto_captacao() != null ? new BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(5, entidade.getNome_compl());
			stmt.setTimestamp(6, entidade.getDt_nascimento() != null ? new java.sql.Timestamp(entidade.getDt_nascimento().getTime()) : null);
			stmt.setString(7, entidade.getSexo());
			stmt.setTimestamp(8, entidade.getDt_inclusao() != null ? new java.sql.Timestamp(entidade.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getValor());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			// The registered types here must stay in step with the getters used in the read-back
			// below. For example, position 4 is NUMERIC and is read with getShort.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.execute();
			
			// The removed entity is updated in place, so the caller sees any values the procedure
			// changed, with SQL NULL numerics turned into 0.
			erro = stmt.getString(1);
			entidade.setId_prospecto_captacao(stmt.getLong(2));
			entidade.setOferta_de_curso(stmt.getLong(3));
			entidade.setOrdem(stmt.getShort(4));
			entidade.setNome_compl(stmt.getString(5));
			entidade.setDt_nascimento(stmt.getTimestamp(6));
			entidade.setSexo(stmt.getString(7));
			entidade.setDt_inclusao(stmt.getTimestamp(8));
			entidade.setValor(stmt.getBigDecimal(9));
			entidade.setFl_field_01(stmt.getString(10));
			entidade.setFl_field_02(stmt.getString(11));
			entidade.setFl_field_03(stmt.getString(12));
			entidade.setFl_field_04(stmt.getString(13));
			entidade.setFl_field_05(stmt.getString(14));
			entidade.setFl_field_06(stmt.getString(15));
			entidade.setFl_field_07(stmt.getString(16));
			entidade.setFl_field_08(stmt.getString(17));
			entidade.setFl_field_09(stmt.getString(18));
			entidade.setFl_field_10(stmt.getString(19));
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePoI for removal. The entity is bound at positions 2 to 19 as input only, and
	 * just the message slot from position 1 is returned.
	 */
	@Override
	protected String executePoD(Ly_prospecto_captacao_candidato_tmp entidade)
	{
		if(!existeEP("a_APoD_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_prospecto_captacao() != null ? new BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(5, entidade.getNome_compl());
			stmt.setTimestamp(6, entidade.getDt_nascimento() != null ? new java.sql.Timestamp(entidade.getDt_nascimento().getTime()) : null);
			stmt.setString(7, entidade.getSexo());
			stmt.setTimestamp(8, entidade.getDt_inclusao() != null ? new java.sql.Timestamp(entidade.getDt_inclusao().getTime()) : null);
			stmt.setBigDecimal(9, entidade.getValor());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			// Only position 1 is read after execution, so the entity passed in keeps its values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			// As in the other hooks, the error code does not change the outcome. The driver
			// message is wrapped in a TechneApplicationException in both branches.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
}
