/*
 * Checks and writes rows of LY_RELACIONAMENTO_PESSOA, a row that links a pessoa, a pessoa_papel
 * and a papel code, with four one-character flags and ten long free-text fields. validarCampos
 * runs the required-field and size checks. validarPrimaryKey, validarForeignKey and
 * validarReferencias query the repository to test existence before a write. Every rule failure is
 * thrown as LyceumException, with text resolved by getErrorMessage from a dotted key. The six
 * execute methods call optional stored procedures named after the table, passing the row in the
 * column order of getDefinicaoColunas. Some of them copy the values the procedure hands back into
 * the entity.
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
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;

/**
 * Tabela: LY_RELACIONAMENTO_PESSOA
 * Descrição: Representa o relacionamento entre pessoas.
 * Entidade: Ly_relacionamento_pessoa
 */
public abstract class ServicoRelacionamentoPessoaDAOBase extends ServicoDAO<Ly_relacionamento_pessoa> {

	/**
	 * Plain table name used for this entity. The same literal also appears inside the SQL and
	 * procedure names further down, so a rename has to touch all of them.
	 */
	public String getTabela() {
		return "LY_RELACIONAMENTO_PESSOA";
	}

	/**
	 * Builds a new list on every call, so callers may change the result without affecting later
	 * calls. It holds 17 column descriptors, each a DataMap with nomeColuna, tipoColuna and
	 * tamanhoColuna. The order here is the same order used for procedure parameters 2 to 18 in the
	 * execute methods. The sizes are the same limits validarTamanhoCampos enforces. Adding or
	 * reordering a column means changing both of those places as well.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
	
		// PESSOA and PESSOA_PAPEL are T_NUMERO with size 10. validarTamanhoCampos measures that
		// size as the character length of the value's toString, not as a numeric range.
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna","PESSOA");
		pessoa.put("tipoColuna","T_NUMERO");
		pessoa.put("tamanhoColuna",10);
		listaColunas.add(pessoa);
		
		DataMap pessoa_papel = new DataMap();
		pessoa_papel.put("nomeColuna","PESSOA_PAPEL");
		pessoa_papel.put("tipoColuna","T_NUMERO");
		pessoa_papel.put("tamanhoColuna",10);
		listaColunas.add(pessoa_papel);
		
		// PAPEL is the only T_CODIGO column. Its limit of 20 characters matches the check in
		// validarTamanhoCampos, and its value is what the LY_PAPEL_PESSOA existence query matches
		// on.
		DataMap papel = new DataMap();
		papel.put("nomeColuna","PAPEL");
		papel.put("tipoColuna","T_CODIGO");
		papel.put("tamanhoColuna",20);
		listaColunas.add(papel);
		
		// The four T_SIMNAO columns (ON_LINE, RESP_LEGAL, RECEBE_EMAIL, RECEBE_CORRESPONDENCIA)
		// have size 1. They are sent to the procedures as CHAR out parameters, while every other
		// text column uses VARCHAR.
		DataMap on_line = new DataMap();
		on_line.put("nomeColuna","ON_LINE");
		on_line.put("tipoColuna","T_SIMNAO");
		on_line.put("tamanhoColuna",1);
		listaColunas.add(on_line);
		
		DataMap resp_legal = new DataMap();
		resp_legal.put("nomeColuna","RESP_LEGAL");
		resp_legal.put("tipoColuna","T_SIMNAO");
		resp_legal.put("tamanhoColuna",1);
		listaColunas.add(resp_legal);
		
		DataMap recebe_email = new DataMap();
		recebe_email.put("nomeColuna","RECEBE_EMAIL");
		recebe_email.put("tipoColuna","T_SIMNAO");
		recebe_email.put("tamanhoColuna",1);
		listaColunas.add(recebe_email);
		
		DataMap recebe_correspondencia = new DataMap();
		recebe_correspondencia.put("nomeColuna","RECEBE_CORRESPONDENCIA");
		recebe_correspondencia.put("tipoColuna","T_SIMNAO");
		recebe_correspondencia.put("tamanhoColuna",1);
		listaColunas.add(recebe_correspondencia);
		
		// The ten FL_FIELD columns share type T_ALFAEXTRALARGE and a limit of 2000 characters.
		// They are checked only for length and are never required.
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
		

		// The list is never empty; it always holds the 17 descriptors added above, in that order.
		return listaColunas;
	}

	/**
	 * Retorna uma mensagem utilizando a chave passada
	 */
	public String getErrorMessage(String chave){
		// Each key is tested against a fixed literal. When MensagemLyceum.get returns text
		// different from the key itself, that text is used. Otherwise the built-in Portuguese
		// sentence after it is returned. MensagemLyceum.get is called twice on a hit, once to
		// compare and once to return. A null chave throws NullPointerException here, because
		// equals is called on it first.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.campo.pessoa.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo pessoa não informado.";
		}
		// Size keys exist for every column, while "nao.informado" keys exist only for pessoa,
		// pessoa_papel and papel. Those three are the only fields validarNull requires.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pessoa não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.campo.pessoa_papel.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo pessoa_papel não informado.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.pessoa_papel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pessoa_papel não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.campo.papel.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo papel não informado.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.papel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo papel não permitido.";
		}
		// From here on the column keys are size-only, because the flags and free-text fields may
		// be left empty.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.on_line.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo on_line não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.resp_legal.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo resp_legal não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.recebe_email.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo recebe_email não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.recebe_correspondencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo recebe_correspondencia não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		
		// These two keys are raised by validarPrimaryKey. "nao.cadastrado" covers REMOCAO and
		// ALTERACAO against a missing row, and "ja.cadastrado" covers INSERCAO over an existing
		// one.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.relacionamentopessoa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "RelacionamentoPessoa não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.relacionamentopessoa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "RelacionamentoPessoa já cadastrado.";
		}
		// The foreign key methods build their keys at run time from the lowercased operation text.
		// These literals are hit only when that text yields "insercao" or "alteracao"; any other
		// result falls through to the key itself.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.insercao.nao.permitida.nao.existe.papelpessoa.associado.a.relacionamentopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PapelPessoa associado a RelacionamentoPessoa.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.alteracao.nao.permitida.nao.existe.papelpessoa.associado.a.relacionamentopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PapelPessoa associado a RelacionamentoPessoa.";
		}
		
		// Both the pessoa check and the pessoa_papel check build these same keys. The message
		// therefore does not say which of the two columns failed.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.relacionamentopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Pessoa associado a RelacionamentoPessoa.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.relacionamentopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Pessoa associado a RelacionamentoPessoa.";
		}
		
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.relacionamentopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Pessoa associado a RelacionamentoPessoa.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.relacionamentopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Pessoa associado a RelacionamentoPessoa.";
		}
		// The removal key is built by validarReferenceFkLyRelacPessoaNoLyRelac when a
		// LY_RELAC_NOME_OFICIAL row still points at this relationship.
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.remocao.nao.permitida.existe.relacionamentopessoa.associado.a.relacnomeoficial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe RelacionamentoPessoa associado a RelacNomeOficial.";
		}
		if (chave.equals("lyceum.ly_relacionamento_pessoa.cadastro.alteracao.nao.permitida.existe.relacionamentopessoa.associado.a.relacnomeoficial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe RelacionamentoPessoa associado a RelacNomeOficial.";
		}
		

		// Any key that matches no branch comes back unchanged. A LyceumException built from it
		// then carries the raw dotted key as its message.
		return chave;

	}
	
	/**
	 * Throws on the first of pessoa, pessoa_papel or papel that Validacoes.ehNullOuVazio reports
	 * as null or empty, so only one message surfaces per call. The other fields are not required.
	 * The validaIdentity argument does not change what is checked here.
	 */
	protected void validarNull(Ly_relacionamento_pessoa entidade, boolean validaIdentity)  {
	
		// The checks run in column order. An entity missing both pessoa and papel reports only the
		// pessoa message.
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.campo.pessoa.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPessoa_papel())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.campo.pessoa_papel.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPapel())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.campo.papel.nao.informado"));
		}
	
	}
	
	/**
	 * Tests each non-null field against the limit given in getDefinicaoColunas and throws on the
	 * first one that exceeds it. Null fields are skipped, so this passes an entity whose fields
	 * are all null. Required-field checks are left to validarNull.
	 */
	protected void validarTamanhoCampos(Ly_relacionamento_pessoa entidade) {
	
		// Length is taken from toString. For example, 12345678901 has 11 characters and fails,
		// 1234567890 has 10 and passes, and a negative value counts its minus sign as one
		// character.
		if(null != entidade.getPessoa() && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido"));
		} 	
		if(null != entidade.getPessoa_papel() && entidade.getPessoa_papel().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.pessoa_papel.nao.permitido"));
		} 	
		// papel is measured directly as a string, so for example 21 characters fails and 20
		// passes.
		if(null != entidade.getPapel() && entidade.getPapel().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.papel.nao.permitido"));
		} 	
		// Each flag allows at most one character. An empty string passes this check, because only
		// length above 1 is rejected.
		if(null != entidade.getOn_line() && entidade.getOn_line().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.on_line.nao.permitido"));
		} 	
		if(null != entidade.getResp_legal() && entidade.getResp_legal().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.resp_legal.nao.permitido"));
		} 	
		if(null != entidade.getRecebe_email() && entidade.getRecebe_email().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.recebe_email.nao.permitido"));
		} 	
		if(null != entidade.getRecebe_correspondencia() && entidade.getRecebe_correspondencia().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.recebe_correspondencia.nao.permitido"));
		} 	
		// Every FL_FIELD check uses the same 2000-character limit. A value of 2001 characters
		// throws that field's own size message.
		if(null != entidade.getFl_field_01() && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_02() && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_03() && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_04() && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_05() && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_06() && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_07() && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_08() && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_09() && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		} 	
		if(null != entidade.getFl_field_10() && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		} 	
	
	}
	
	/**
	 * Selects which entity to check by operation. INSERCAO checks only the new one, REMOCAO only
	 * the old one, and ALTERACAO checks both. Any other operation value passes with no check.
	 */
	@Override
	protected void validarCampos(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is given, so the key fields of the row being deleted
			// must still be present and within size.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked first. When both are invalid, the message the caller sees
			// comes from the new values, not the old ones.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Asks the repository whether the entity's key already exists. The rule differs per operation,
	 * and each failure reuses one of the two cadastro keys.
	 */
	@Override
	protected void validarPrimaryKey(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal requires a key. A null key throws the same "nao.cadastrado" message as a key
			// that is absent from the table.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_relacionamento_pessoa.class))  {
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.relacionamentopessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On change, a null key in the new entity skips the lookup. Only a non-null key that
			// is not stored is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_relacionamento_pessoa.class))  {
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.relacionamentopessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert, a null key is let through, and only an existing key is rejected as
			// "ja.cadastrado".
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_relacionamento_pessoa.class))  {
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro.relacionamentopessoa.ja.cadastrado"));
			}
		}
	}

	/**
	 * Requires a LY_PAPEL_PESSOA row whose PAPEL equals the new papel before an insert or change.
	 * REMOCAO and other operations return without a query.
	 */
	protected void validarForeignKeyFkLyRelacPapelPesLyPapel(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) { 
			// A null papel skips the check here; the required-field rule belongs to validarNull in
			// validarCampos.
			if(entidadeNova.getPapel() == null){
				return;
			}		
			// na alteração só valida se o valor mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPapel().equals(entidadeVelha.getPapel())) {
				return;
			}			
			
			// The query is built from fixed text, and the value is bound through the :papel name
			// in params rather than pasted into the SQL. existeRegistroSql only reports whether a
			// row came back.
			String query = " SELECT DISTINCT 1 FROM LY_PAPEL_PESSOA";
			query += " WHERE ";
			query += " LY_PAPEL_PESSOA.PAPEL = :papel ";
			Map<String, Object> params = new HashMap<>();
			params.put("papel", entidadeNova.getPapel());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key embeds the lowercased operation text. For the two operations that reach
				// this line, it can resolve to the matching insertion or change message in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.papelpessoa.associado.a.relacionamentopessoa"));
			}
		}
	
	}
	/**
	 * Same pattern as the papel check, but for pessoa: on insert, or on a change of pessoa, the
	 * value must exist as LY_PESSOA.PESSOA.
	 */
	protected void validarForeignKeyFkLyRelacPessoaOrLyPesso(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) { 
			if(entidadeNova.getPessoa() == null){
				return;
			}		
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
				return;
			}			
			
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA";
			query += " WHERE ";
			query += " LY_PESSOA.PESSOA = :pessoa ";
			Map<String, Object> params = new HashMap<>();
			params.put("pessoa", entidadeNova.getPessoa());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.pessoa.associado.a.relacionamentopessoa"));
			}
		}
	
	}
	/**
	 * pessoa_papel is checked against the same LY_PESSOA.PESSOA column as pessoa. Both columns
	 * therefore hold person numbers, and a failure here reports the same message as a failure of
	 * the pessoa check.
	 */
	protected void validarForeignKeyFkLyRelacPessoaPaLyPesso(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) { 
			if(entidadeNova.getPessoa_papel() == null){
				return;
			}		
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa_papel().equals(entidadeVelha.getPessoa_papel())) {
				return;
			}			
			
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA";
			query += " WHERE ";
			// The bind name is pessoa_papel while the SQL column is PESSOA. The placeholder and
			// the params key must stay identical for the bind to match.
			query += " LY_PESSOA.PESSOA = :pessoa_papel ";
			Map<String, Object> params = new HashMap<>();
			params.put("pessoa_papel", entidadeNova.getPessoa_papel());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.pessoa.associado.a.relacionamentopessoa"));
			}
		}
	
	}

	/**
	 * Runs the three checks in a fixed order: papel, then pessoa, then pessoa_papel. The first
	 * missing parent stops the chain, so later checks never query.
	 */
	@Override
	protected void validarForeignKey(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
	
		validarForeignKeyFkLyRelacPapelPesLyPapel(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyRelacPessoaOrLyPesso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyRelacPessoaPaLyPesso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while a LY_RELAC_NOME_OFICIAL row carries the same papel, pessoa and
	 * pessoa_papel. All three must match, so a row sharing only the pessoa does not block. Other
	 * operations do nothing here.
	 */
	protected void validarReferenceFkLyRelacPessoaNoLyRelac(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO ) { 
			String query = " SELECT DISTINCT 1 FROM LY_RELAC_NOME_OFICIAL";
			query += " WHERE ";
			query += " LY_RELAC_NOME_OFICIAL.PAPEL = :papel ";
			query += " AND  LY_RELAC_NOME_OFICIAL.PESSOA = :pessoa ";
			query += " AND  LY_RELAC_NOME_OFICIAL.PESSOA_PAPEL = :pessoa_papel ";
			
			Map<String, Object> params = new HashMap<>();
			// Values come from the old entity, because on removal that is the row being deleted;
			// the new entity is not read.
			params.put("papel", entidadeVelha.getPapel());
			params.put("pessoa", entidadeVelha.getPessoa());
			params.put("pessoa_papel", entidadeVelha.getPessoa_papel());
			
			// The condition is the reverse of the foreign key checks: finding a row is the failure
			// here.
			if (getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_relacionamento_pessoa.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.relacionamentopessoa.associado.a.relacnomeoficial"));
			}
		}
	}
	
	/**
	 * Only one reference check exists, so this method forwards to it unchanged.
	 */
	@Override
	protected void validarReferencias(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyRelacPessoaNoLyRelac(entidadeVelha,entidadeNova, operacao);
	}
	/**
	 * Calls a_APrI_LY_RELACIONAMENTO_PESSOA when it exists, with the error slot in parameter 1 and
	 * the 17 columns in parameters 2 to 18. Every parameter is also read back, so the procedure
	 * can rewrite any field of the entity. The method returns the procedure's text from parameter
	 * 1.
	 */
	@Override
	protected String executePrI(Ly_relacionamento_pessoa entidade) {
	
		// When existeEP reports the procedure absent, the method returns null without touching the
		// connection. A null result therefore also stands for "no procedure", not only for "no
		// error".
		if(!existeEP("a_APrI_LY_RELACIONAMENTO_PESSOA")){ 
			return null;
		}                           
	    // The connection comes from the repository and is not closed here. Only the
	    // CallableStatement is closed, by the try-with-resources block.
	    Connection conn = getRepositorio().getConnection();                                    
	    String erro = "";                                               
	    try (CallableStatement stmt = conn.prepareCall(
	                "{call a_APrI_LY_RELACIONAMENTO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 
	        // Parameter 1 is sent as null. Whatever the procedure writes there becomes the
	        // returned text.
	        stmt.setString(1, null);   
			// The ternary keeps new BigDecimal from being called on a null value; a present number
			// is sent as BigDecimal to match the NUMERIC out type registered for it.
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null)); 
			stmt.setBigDecimal(3, (entidade.getPessoa_papel() != null ? new BigDecimal(entidade.getPessoa_papel()) : null)); 
			stmt.setString(4, entidade.getPapel()); 
			stmt.setString(5, entidade.getOn_line()); 
			stmt.setString(6, entidade.getResp_legal()); 
			stmt.setString(7, entidade.getRecebe_email()); 
			stmt.setString(8, entidade.getRecebe_correspondencia()); 
			stmt.setString(9, entidade.getFl_field_01()); 
			stmt.setString(10, entidade.getFl_field_02()); 
			stmt.setString(11, entidade.getFl_field_03()); 
			stmt.setString(12, entidade.getFl_field_04()); 
			stmt.setString(13, entidade.getFl_field_05()); 
			stmt.setString(14, entidade.getFl_field_06()); 
			stmt.setString(15, entidade.getFl_field_07()); 
			stmt.setString(16, entidade.getFl_field_08()); 
			stmt.setString(17, entidade.getFl_field_09()); 
			stmt.setString(18, entidade.getFl_field_10()); 
	        			// Registering 1 to 18 as out parameters must happen before execute. Each
	        			// type mirrors the column kind: NUMERIC for pessoa and pessoa_papel, CHAR
	        			// for the four flags, and VARCHAR for papel, the free-text fields and the
	        			// error slot.
	        			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
	        stmt.execute();                                    
	        // Read once after execute; the slot holds whatever the procedure left in parameter 1,
	        // which may be null.
	        erro = stmt.getString(1);   
			// Every field is overwritten from the returned values, even ones the procedure did not
			// change. Per JDBC, getLong returns 0 when the value is SQL NULL, so a null pessoa or
			// pessoa_papel comes back as 0, not null.
			entidade.setPessoa(stmt.getLong(2)); 
			entidade.setPessoa_papel(stmt.getLong(3)); 
			entidade.setPapel(stmt.getString(4)); 
			entidade.setOn_line(stmt.getString(5)); 
			entidade.setResp_legal(stmt.getString(6)); 
			entidade.setRecebe_email(stmt.getString(7)); 
			entidade.setRecebe_correspondencia(stmt.getString(8)); 
			entidade.setFl_field_01(stmt.getString(9)); 
			entidade.setFl_field_02(stmt.getString(10)); 
			entidade.setFl_field_03(stmt.getString(11)); 
			entidade.setFl_field_04(stmt.getString(12)); 
			entidade.setFl_field_05(stmt.getString(13)); 
			entidade.setFl_field_06(stmt.getString(14)); 
			entidade.setFl_field_07(stmt.getString(15)); 
			entidade.setFl_field_08(stmt.getString(16)); 
			entidade.setFl_field_09(stmt.getString(17)); 
			entidade.setFl_field_10(stmt.getString(18)); 
	        return erro;                                           
	    } catch (SQLException e) {                                             
	        // Both branches rethrow the SQLException message as TechneApplicationException.
	        // Callers never see a raw SQLException from this method, whatever the error code.
	        if (e.getErrorCode() > 50000) {
	            throw new TechneApplicationException(e.getMessage());
	        } else {                                                           
	            throw new TechneApplicationException(e.getMessage());
	        }                                                                  
	    }                                                                      
	}
	/**
	 * Same call shape as executePrI against a_APoI_LY_RELACIONAMENTO_PESSOA. Only parameter 1 is
	 * registered as out, so the entity is left untouched and only the returned text matters.
	 */
	@Override
	protected String executePoI(Ly_relacionamento_pessoa entidade) {
	
		if(!existeEP("a_APoI_LY_RELACIONAMENTO_PESSOA")){ 
			return null;
		}                           
	    Connection conn = getRepositorio().getConnection();                                    
	    String erro = "";                                               
	    try (CallableStatement stmt = conn.prepareCall(
	                "{call a_APoI_LY_RELACIONAMENTO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 
	        stmt.setString(1, null);   
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null)); 
			stmt.setBigDecimal(3, (entidade.getPessoa_papel() != null ? new BigDecimal(entidade.getPessoa_papel()) : null)); 
			stmt.setString(4, entidade.getPapel()); 
			stmt.setString(5, entidade.getOn_line()); 
			stmt.setString(6, entidade.getResp_legal()); 
			stmt.setString(7, entidade.getRecebe_email()); 
			stmt.setString(8, entidade.getRecebe_correspondencia()); 
			stmt.setString(9, entidade.getFl_field_01()); 
			stmt.setString(10, entidade.getFl_field_02()); 
			stmt.setString(11, entidade.getFl_field_03()); 
			stmt.setString(12, entidade.getFl_field_04()); 
			stmt.setString(13, entidade.getFl_field_05()); 
			stmt.setString(14, entidade.getFl_field_06()); 
			stmt.setString(15, entidade.getFl_field_07()); 
			stmt.setString(16, entidade.getFl_field_08()); 
			stmt.setString(17, entidade.getFl_field_09()); 
			stmt.setString(18, entidade.getFl_field_10()); 
	        			// Because no column parameter is registered as out, nothing after execute
	        			// reads parameters 2 to 18.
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
	 * Takes the new entity first and the old one second, which is the reverse of the order in
	 * which their values are placed into the call. Returns null when
	 * a_APrU_LY_RELACIONAMENTO_PESSOA does not exist, otherwise the text from parameter 1.
	 */
	@Override
	protected String executePrU(Ly_relacionamento_pessoa entidadeNova, Ly_relacionamento_pessoa entidadeVelha) {
	
		if(!existeEP("a_APrU_LY_RELACIONAMENTO_PESSOA")){ 
			return null;
		}                           
	    Connection conn = getRepositorio().getConnection();                                    
	    String erro = "";                                               
	    try (CallableStatement stmt = conn.prepareCall(
	                "{call a_APrU_LY_RELACIONAMENTO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 
	        // The call has 35 placeholders. Parameter 1 is the error text, 2 to 18 carry the old
	        // row and 19 to 35 the new row. Each block follows the column order of
	        // getDefinicaoColunas. Adding a column needs one more placeholder in each block and
	        // shifts every index after it. The setters, out registrations and reads below must all
	        // move together.
	        // Parameter 1 starts as null on every call. Whatever the procedure leaves there
	        // becomes the returned text.
	        stmt.setString(1, null);   
			// The old row fills parameters 2 to 18 as input only; none of these are registered as
			// out, so entidadeVelha is never changed by this call.
			stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null)); 
			stmt.setBigDecimal(3, (entidadeVelha.getPessoa_papel() != null ? new BigDecimal(entidadeVelha.getPessoa_papel()) : null)); 
			stmt.setString(4, entidadeVelha.getPapel()); 
			stmt.setString(5, entidadeVelha.getOn_line()); 
			stmt.setString(6, entidadeVelha.getResp_legal()); 
			stmt.setString(7, entidadeVelha.getRecebe_email()); 
			stmt.setString(8, entidadeVelha.getRecebe_correspondencia()); 
			stmt.setString(9, entidadeVelha.getFl_field_01()); 
			stmt.setString(10, entidadeVelha.getFl_field_02()); 
			stmt.setString(11, entidadeVelha.getFl_field_03()); 
			stmt.setString(12, entidadeVelha.getFl_field_04()); 
			stmt.setString(13, entidadeVelha.getFl_field_05()); 
			stmt.setString(14, entidadeVelha.getFl_field_06()); 
			stmt.setString(15, entidadeVelha.getFl_field_07()); 
			stmt.setString(16, entidadeVelha.getFl_field_08()); 
			stmt.setString(17, entidadeVelha.getFl_field_09()); 
			stmt.setString(18, entidadeVelha.getFl_field_10()); 
			stmt.setBigDecimal(19, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null)); 
			stmt.setBigDecimal(20, (entidadeNova.getPessoa_papel() != null ? new BigDecimal(entidadeNova.getPessoa_papel()) : null)); 
			stmt.setString(21, entidadeNova.getPapel()); 
			stmt.setString(22, entidadeNova.getOn_line()); 
			stmt.setString(23, entidadeNova.getResp_legal()); 
			stmt.setString(24, entidadeNova.getRecebe_email()); 
			stmt.setString(25, entidadeNova.getRecebe_correspondencia()); 
			stmt.setString(26, entidadeNova.getFl_field_01()); 
			stmt.setString(27, entidadeNova.getFl_field_02()); 
			stmt.setString(28, entidadeNova.getFl_field_03()); 
			stmt.setString(29, entidadeNova.getFl_field_04()); 
			stmt.setString(30, entidadeNova.getFl_field_05()); 
			stmt.setString(31, entidadeNova.getFl_field_06()); 
			stmt.setString(32, entidadeNova.getFl_field_07()); 
			stmt.setString(33, entidadeNova.getFl_field_08()); 
			stmt.setString(34, entidadeNova.getFl_field_09()); 
			stmt.setString(35, entidadeNova.getFl_field_10()); 
	        			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new row's block, 19 to 35, is registered as out. The procedure can
			// therefore adjust the values about to be written, but not the old ones.
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.CHAR);
			stmt.registerOutParameter(24, java.sql.Types.CHAR);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
	        stmt.execute();                                    
	        erro = stmt.getString(1);   
			// The returned values replace every field of entidadeNova. As in executePrI, a SQL
			// NULL read through getLong lands as 0.
			entidadeNova.setPessoa(stmt.getLong(19)); 
			entidadeNova.setPessoa_papel(stmt.getLong(20)); 
			entidadeNova.setPapel(stmt.getString(21)); 
			entidadeNova.setOn_line(stmt.getString(22)); 
			entidadeNova.setResp_legal(stmt.getString(23)); 
			entidadeNova.setRecebe_email(stmt.getString(24)); 
			entidadeNova.setRecebe_correspondencia(stmt.getString(25)); 
			entidadeNova.setFl_field_01(stmt.getString(26)); 
			entidadeNova.setFl_field_02(stmt.getString(27)); 
			entidadeNova.setFl_field_03(stmt.getString(28)); 
			entidadeNova.setFl_field_04(stmt.getString(29)); 
			entidadeNova.setFl_field_05(stmt.getString(30)); 
			entidadeNova.setFl_field_06(stmt.getString(31)); 
			entidadeNova.setFl_field_07(stmt.getString(32)); 
			entidadeNova.setFl_field_08(stmt.getString(33)); 
			entidadeNova.setFl_field_09(stmt.getString(34)); 
			entidadeNova.setFl_field_10(stmt.getString(35)); 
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
	 * Passes the old and new rows the same way as executePrU, to a_APoU_LY_RELACIONAMENTO_PESSOA.
	 * Only parameter 1 is read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_relacionamento_pessoa entidadeNova, Ly_relacionamento_pessoa entidadeVelha) {
	
		if(!existeEP("a_APoU_LY_RELACIONAMENTO_PESSOA")){ 
			return null;
		}                           
	    Connection conn = getRepositorio().getConnection();                                    
	    String erro = "";                                               
	    try (CallableStatement stmt = conn.prepareCall(
	                "{call a_APoU_LY_RELACIONAMENTO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 
	        stmt.setString(1, null);   
			stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null)); 
			stmt.setBigDecimal(3, (entidadeVelha.getPessoa_papel() != null ? new BigDecimal(entidadeVelha.getPessoa_papel()) : null)); 
			stmt.setString(4, entidadeVelha.getPapel()); 
			stmt.setString(5, entidadeVelha.getOn_line()); 
			stmt.setString(6, entidadeVelha.getResp_legal()); 
			stmt.setString(7, entidadeVelha.getRecebe_email()); 
			stmt.setString(8, entidadeVelha.getRecebe_correspondencia()); 
			stmt.setString(9, entidadeVelha.getFl_field_01()); 
			stmt.setString(10, entidadeVelha.getFl_field_02()); 
			stmt.setString(11, entidadeVelha.getFl_field_03()); 
			stmt.setString(12, entidadeVelha.getFl_field_04()); 
			stmt.setString(13, entidadeVelha.getFl_field_05()); 
			stmt.setString(14, entidadeVelha.getFl_field_06()); 
			stmt.setString(15, entidadeVelha.getFl_field_07()); 
			stmt.setString(16, entidadeVelha.getFl_field_08()); 
			stmt.setString(17, entidadeVelha.getFl_field_09()); 
			stmt.setString(18, entidadeVelha.getFl_field_10()); 
			stmt.setBigDecimal(19, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null)); 
			stmt.setBigDecimal(20, (entidadeNova.getPessoa_papel() != null ? new BigDecimal(entidadeNova.getPessoa_papel()) : null)); 
			stmt.setString(21, entidadeNova.getPapel()); 
			stmt.setString(22, entidadeNova.getOn_line()); 
			stmt.setString(23, entidadeNova.getResp_legal()); 
			stmt.setString(24, entidadeNova.getRecebe_email()); 
			stmt.setString(25, entidadeNova.getRecebe_correspondencia()); 
			stmt.setString(26, entidadeNova.getFl_field_01()); 
			stmt.setString(27, entidadeNova.getFl_field_02()); 
			stmt.setString(28, entidadeNova.getFl_field_03()); 
			stmt.setString(29, entidadeNova.getFl_field_04()); 
			stmt.setString(30, entidadeNova.getFl_field_05()); 
			stmt.setString(31, entidadeNova.getFl_field_06()); 
			stmt.setString(32, entidadeNova.getFl_field_07()); 
			stmt.setString(33, entidadeNova.getFl_field_08()); 
			stmt.setString(34, entidadeNova.getFl_field_09()); 
			stmt.setString(35, entidadeNova.getFl_field_10()); 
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
	 * Sends a single row, in parameters 2 to 18, to a_APrD_LY_RELACIONAMENTO_PESSOA and reads
	 * every parameter back, in the same way as executePrI. The entity passed in can therefore be
	 * rewritten by the procedure.
	 */
	@Override
	protected String executePrD(Ly_relacionamento_pessoa entidade) {
	
		if(!existeEP("a_APrD_LY_RELACIONAMENTO_PESSOA")){ 
			return null;
		}                           
	    Connection conn = getRepositorio().getConnection();                                    
	    String erro = "";                                               
	    try (CallableStatement stmt = conn.prepareCall(
	                "{call a_APrD_LY_RELACIONAMENTO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 
	        stmt.setString(1, null);   
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null)); 
			stmt.setBigDecimal(3, (entidade.getPessoa_papel() != null ? new BigDecimal(entidade.getPessoa_papel()) : null)); 
			stmt.setString(4, entidade.getPapel()); 
			stmt.setString(5, entidade.getOn_line()); 
			stmt.setString(6, entidade.getResp_legal()); 
			stmt.setString(7, entidade.getRecebe_email()); 
			stmt.setString(8, entidade.getRecebe_correspondencia()); 
			stmt.setString(9, entidade.getFl_field_01()); 
			stmt.setString(10, entidade.getFl_field_02()); 
			stmt.setString(11, entidade.getFl_field_03()); 
			stmt.setString(12, entidade.getFl_field_04()); 
			stmt.setString(13, entidade.getFl_field_05()); 
			stmt.setString(14, entidade.getFl_field_06()); 
			stmt.setString(15, entidade.getFl_field_07()); 
			stmt.setString(16, entidade.getFl_field_08()); 
			stmt.setString(17, entidade.getFl_field_09()); 
			stmt.setString(18, entidade.getFl_field_10()); 
	        			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
	        stmt.execute();                                    
	        erro = stmt.getString(1);   
			// All 17 fields are replaced with the procedure's output values, and a numeric SQL
			// NULL comes back as 0 through getLong.
			entidade.setPessoa(stmt.getLong(2)); 
			entidade.setPessoa_papel(stmt.getLong(3)); 
			entidade.setPapel(stmt.getString(4)); 
			entidade.setOn_line(stmt.getString(5)); 
			entidade.setResp_legal(stmt.getString(6)); 
			entidade.setRecebe_email(stmt.getString(7)); 
			entidade.setRecebe_correspondencia(stmt.getString(8)); 
			entidade.setFl_field_01(stmt.getString(9)); 
			entidade.setFl_field_02(stmt.getString(10)); 
			entidade.setFl_field_03(stmt.getString(11)); 
			entidade.setFl_field_04(stmt.getString(12)); 
			entidade.setFl_field_05(stmt.getString(13)); 
			entidade.setFl_field_06(stmt.getString(14)); 
			entidade.setFl_field_07(stmt.getString(15)); 
			entidade.setFl_field_08(stmt.getString(16)); 
			entidade.setFl_field_09(stmt.getString(17)); 
			entidade.setFl_field_10(stmt.getString(18)); 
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
	 * Calls a_APoD_LY_RELACIONAMENTO_PESSOA with the row in parameters 2 to 18 and reads back only
	 * parameter 1, so the entity stays as it was passed in.
	 */
	@Override
	protected String executePoD(Ly_relacionamento_pessoa entidade) {
	
		if(!existeEP("a_APoD_LY_RELACIONAMENTO_PESSOA")){ 
			return null;
		}                           
	    Connection conn = getRepositorio().getConnection();                                    
	    String erro = "";                                               
	    try (CallableStatement stmt = conn.prepareCall(
	                "{call a_APoD_LY_RELACIONAMENTO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 
	        stmt.setString(1, null);   
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null)); 
			stmt.setBigDecimal(3, (entidade.getPessoa_papel() != null ? new BigDecimal(entidade.getPessoa_papel()) : null)); 
			stmt.setString(4, entidade.getPapel()); 
			stmt.setString(5, entidade.getOn_line()); 
			stmt.setString(6, entidade.getResp_legal()); 
			stmt.setString(7, entidade.getRecebe_email()); 
			stmt.setString(8, entidade.getRecebe_correspondencia()); 
			stmt.setString(9, entidade.getFl_field_01()); 
			stmt.setString(10, entidade.getFl_field_02()); 
			stmt.setString(11, entidade.getFl_field_03()); 
			stmt.setString(12, entidade.getFl_field_04()); 
			stmt.setString(13, entidade.getFl_field_05()); 
			stmt.setString(14, entidade.getFl_field_06()); 
			stmt.setString(15, entidade.getFl_field_07()); 
			stmt.setString(16, entidade.getFl_field_08()); 
			stmt.setString(17, entidade.getFl_field_09()); 
			stmt.setString(18, entidade.getFl_field_10()); 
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
}
