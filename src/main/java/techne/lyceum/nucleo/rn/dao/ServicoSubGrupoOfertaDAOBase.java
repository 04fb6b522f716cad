/*
 * Maps the LY_SUB_GRUPO_OFERTA table for the generic ServicoDAO. It describes the 21 columns,
 * turns message keys into readable text and checks an entity before insertion, alteration or
 * removal. The checks are chosen by the OperacaoDAO value: required fields and length limits,
 * primary-key existence, uniqueness of the SUB_GRUPO plus GRUPO_OFERTA pair, existence of the
 * referenced LY_GRUPO_OFERTA row, and the absence of LY_OFERTA_CURSO rows pointing at a row being
 * removed. Each failed check throws LyceumException with text from getErrorMessage. The execute
 * hooks call optional stored procedures and pass the columns by position in the order of
 * getDefinicaoColunas; executePrI, executePrU and executePrD also copy output slots back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_sub_grupo_oferta;

/**
 * Declared abstract, so it is used through a subclass; it binds ServicoDAO to the
 * Ly_sub_grupo_oferta entity type and overrides its validation and procedure hooks for this table.
 */
public abstract class ServicoSubGrupoOfertaDAOBase extends ServicoDAO<Ly_sub_grupo_oferta> {

	/**
	 * The table name is also hard-coded in the SQL of validarUniqueKeyUkLySubGrupoOferta and in
	 * the procedure names, so a rename must change all of those places together.
	 */
	public String getTabela() {
		return "LY_SUB_GRUPO_OFERTA";
	}
	
	/**
	 * Builds one descriptor per column with keys nomeColuna, tipoColuna and tamanhoColuna, in the
	 * same order as procedure slots 2 to 22. Each size equals the limit that validarTamanhoCampos
	 * enforces for that column: 10, 20, 20, 100, then 500 five times, 50, 1, and 2000 ten times.
	 */
	public List<DataMap> getDefinicaoColunas(){
		// A new list is built on each call, so a caller that edits the returned list does not
		// change what later calls return.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// The numeric key column. Its size of 10 is checked against the length of the value's text
		// form, not against a numeric range.
		DataMap id_sub_grupo_oferta = new DataMap();
		id_sub_grupo_oferta.put("nomeColuna", "ID_SUB_GRUPO_OFERTA");
		id_sub_grupo_oferta.put("tipoColuna", "T_NUMERO");
		id_sub_grupo_oferta.put("tamanhoColuna", 10);
		listaColunas.add(id_sub_grupo_oferta);
		// GRUPO_OFERTA and SUB_GRUPO together form the pair that
		// validarUniqueKeyUkLySubGrupoOferta keeps unique. GRUPO_OFERTA is also the value looked
		// up in LY_GRUPO_OFERTA.
		DataMap grupo_oferta = new DataMap();
		grupo_oferta.put("nomeColuna", "GRUPO_OFERTA");
		grupo_oferta.put("tipoColuna", "T_CODIGO");
		grupo_oferta.put("tamanhoColuna", 20);
		listaColunas.add(grupo_oferta);
		DataMap sub_grupo = new DataMap();
		sub_grupo.put("nomeColuna", "SUB_GRUPO");
		sub_grupo.put("tipoColuna", "T_CODIGO");
		sub_grupo.put("tamanhoColuna", 20);
		listaColunas.add(sub_grupo);
		// DESCRICAO is the last column that validarNull requires. Every column after it may be
		// null or empty and is only length-checked.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		// The five message columns share type T_ALFA500 and a limit of 500 characters, bound to
		// procedure slots 6 to 10.
		DataMap msg_aprovacao = new DataMap();
		msg_aprovacao.put("nomeColuna", "MSG_APROVACAO");
		msg_aprovacao.put("tipoColuna", "T_ALFA500");
		msg_aprovacao.put("tamanhoColuna", 500);
		listaColunas.add(msg_aprovacao);
		DataMap msg_desclassif_nota = new DataMap();
		msg_desclassif_nota.put("nomeColuna", "MSG_DESCLASSIF_NOTA");
		msg_desclassif_nota.put("tipoColuna", "T_ALFA500");
		msg_desclassif_nota.put("tamanhoColuna", 500);
		listaColunas.add(msg_desclassif_nota);
		DataMap msg_desclassif_falta = new DataMap();
		msg_desclassif_falta.put("nomeColuna", "MSG_DESCLASSIF_FALTA");
		msg_desclassif_falta.put("tipoColuna", "T_ALFA500");
		msg_desclassif_falta.put("tamanhoColuna", 500);
		listaColunas.add(msg_desclassif_falta);
		DataMap msg_listaespera = new DataMap();
		msg_listaespera.put("nomeColuna", "MSG_LISTAESPERA");
		msg_listaespera.put("tipoColuna", "T_ALFA500");
		msg_listaespera.put("tamanhoColuna", 500);
		listaColunas.add(msg_listaespera);
		DataMap msg_matricula = new DataMap();
		msg_matricula.put("nomeColuna", "MSG_MATRICULA");
		msg_matricula.put("tipoColuna", "T_ALFA500");
		msg_matricula.put("tamanhoColuna", 500);
		listaColunas.add(msg_matricula);
		// LINK_MATRICULA is capped at 50 characters and bound to slot 11.
		DataMap link_matricula = new DataMap();
		link_matricula.put("nomeColuna", "LINK_MATRICULA");
		link_matricula.put("tipoColuna", "T_ALFAMEDIUM");
		link_matricula.put("tamanhoColuna", 50);
		listaColunas.add(link_matricula);
		// EXIGE_SENHA holds at most one character. It is the only column registered as CHAR, at
		// slot 12 and at slot 33 in the alteration procedures.
		DataMap exige_senha = new DataMap();
		exige_senha.put("nomeColuna", "EXIGE_SENHA");
		exige_senha.put("tipoColuna", "T_SIMNAO");
		exige_senha.put("tamanhoColuna", 1);
		listaColunas.add(exige_senha);
		// FL_FIELD_01 through FL_FIELD_10 are all T_ALFAEXTRALARGE with a limit of 2000 and take
		// slots 13 to 22 in column order.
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
		// Adding, removing or reordering an entry here must be matched by the validation limits
		// and by every procedure call, because those use fixed positions.
		return listaColunas;
	}
	
	/**
	 * Walks a fixed chain of key comparisons. On a match it returns the MensagemLyceum text when
	 * that text differs from the key, and otherwise a built-in Portuguese default. A key that
	 * matches nothing comes back unchanged. chave must be non-null, because the first test calls
	 * chave.equals on it.
	 */
	public String getErrorMessage(String chave) {
		// Example: for this key, if MensagemLyceum.get returns the key string itself, the check on
		// the next line fails and the literal "Campo id_sub_grupo_oferta não informado." is
		// returned.
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.campo.id_sub_grupo_oferta.nao.informado")) {
			// On a match MensagemLyceum.get is called twice, once to compare with the key and once
			// to produce the return value.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo id_sub_grupo_oferta não informado.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.id_sub_grupo_oferta.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo id_sub_grupo_oferta não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.campo.grupo_oferta.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo grupo_oferta não informado.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.grupo_oferta.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo grupo_oferta não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.campo.sub_grupo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo sub_grupo não informado.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.sub_grupo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo sub_grupo não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.campo.descricao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo descricao não informado.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		// From here on, the optional columns have only size keys. No "nao.informado" key exists
		// for them because validarNull never checks them.
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_aprovacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo msg_aprovacao não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_desclassif_nota.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo msg_desclassif_nota não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_desclassif_falta.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo msg_desclassif_falta não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_listaespera.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo msg_listaespera não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_matricula.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo msg_matricula não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.link_matricula.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo link_matricula não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.exige_senha.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo exige_senha não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		// Used by validarPrimaryKey for both removal and alteration when the row's key is not
		// found.
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.subgrupooferta.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "SubGrupoOferta não cadastrado.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.subgrupooferta.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "SubGrupoOferta já cadastrado.";
		}
		// Raised by the unique-pair check. The text names SUB_GRUPO and GRUPO_OFERTA, the two
		// columns of that query.
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.subgrupooferta.uklysubgrupooferta.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: SUB_GRUPO,GRUPO_OFERTA";
		}
		// This key and the next one are never passed literally.
		// validarForeignKeyFkSubgrupoofertaGrupooferta builds them from the lowered operation
		// text, so they only match when that text reads insercao or alteracao.
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.insercao.nao.permitida.nao.existe.grupooferta.associado.a.subgrupooferta")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe GrupoOferta associado a SubGrupoOferta.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.alteracao.nao.permitida.nao.existe.grupooferta.associado.a.subgrupooferta")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe GrupoOferta associado a SubGrupoOferta.";
		}
		// Built the same way by validarReferenceFkOfertacursoSubgrupooferta, which places the
		// lowered operation text after "cadastro.".
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.remocao.nao.permitida.existe.subgrupooferta.associado.a.ofertacurso")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe SubGrupoOferta associado a OfertaCurso.";
		}
		if(chave.equals("lyceum.ly_sub_grupo_oferta.cadastro.alteracao.nao.permitida.existe.subgrupooferta.associado.a.ofertacurso")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe SubGrupoOferta associado a OfertaCurso.";
		}
		// An unknown key, such as one built from an operation text not listed above, is returned
		// as is. The exception message is then the raw key.
		return chave;
	}

	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio flags, in a fixed order: id
	 * (only when validaIdentity is true), grupo_oferta, sub_grupo, descricao. Only one message is
	 * produced even if several fields are missing.
	 */
	protected void validarNull(Ly_sub_grupo_oferta entidade, boolean validaIdentity) {
		
		
		// With validaIdentity false, as on insertion, an entity with no id passes this check. The
		// id is only demanded for removal and alteration.
		if(Validacoes.ehNullOuVazio(entidade.getId_sub_grupo_oferta()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.campo.id_sub_grupo_oferta.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getGrupo_oferta()))
			throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.campo.grupo_oferta.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getSub_grupo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.campo.sub_grupo.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.campo.descricao.nao.informado"));
	}
	
	/**
	 * Compares each non-null value's length with the size from getDefinicaoColunas and throws on
	 * the first one too long. Null values are skipped, so this check never demands a field.
	 * String.length counts UTF-16 characters.
	 */
	protected void validarTamanhoCampos(Ly_sub_grupo_oferta entidade) { 

		// The id is measured through its toString text. A value of 12345678901 gives 11 characters
		// and is rejected. A minus sign counts, so -123456789 gives exactly 10 characters and
		// passes.
		if(!(entidade.getId_sub_grupo_oferta()==null) && entidade.getId_sub_grupo_oferta().toString().length() > 10)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.id_sub_grupo_oferta.nao.permitido"));
		if(!(entidade.getGrupo_oferta()==null) && entidade.getGrupo_oferta().length() > 20)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.grupo_oferta.nao.permitido"));
		if(!(entidade.getSub_grupo()==null) && entidade.getSub_grupo().length() > 20)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.sub_grupo.nao.permitido"));
		if(!(entidade.getDescricao()==null) && entidade.getDescricao().length() > 100)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.descricao.nao.permitido"));
		if(!(entidade.getMsg_aprovacao()==null) && entidade.getMsg_aprovacao().length() > 500)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_aprovacao.nao.permitido"));
		if(!(entidade.getMsg_desclassif_nota()==null) && entidade.getMsg_desclassif_nota().length() > 500)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_desclassif_nota.nao.permitido"));
		if(!(entidade.getMsg_desclassif_falta()==null) && entidade.getMsg_desclassif_falta().length() > 500)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_desclassif_falta.nao.permitido"));
		if(!(entidade.getMsg_listaespera()==null) && entidade.getMsg_listaespera().length() > 500)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_listaespera.nao.permitido"));
		if(!(entidade.getMsg_matricula()==null) && entidade.getMsg_matricula().length() > 500)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.msg_matricula.nao.permitido"));
		if(!(entidade.getLink_matricula()==null) && entidade.getLink_matricula().length() > 50)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.link_matricula.nao.permitido"));
		// Only a length above 1 fails, so an empty string passes this check.
		if(!(entidade.getExige_senha()==null) && entidade.getExige_senha().length() > 1)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.exige_senha.nao.permitido"));
		if(!(entidade.getFl_field_01()==null) && entidade.getFl_field_01().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if(!(entidade.getFl_field_02()==null) && entidade.getFl_field_02().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if(!(entidade.getFl_field_03()==null) && entidade.getFl_field_03().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if(!(entidade.getFl_field_04()==null) && entidade.getFl_field_04().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if(!(entidade.getFl_field_05()==null) && entidade.getFl_field_05().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if(!(entidade.getFl_field_06()==null) && entidade.getFl_field_06().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if(!(entidade.getFl_field_07()==null) && entidade.getFl_field_07().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if(!(entidade.getFl_field_08()==null) && entidade.getFl_field_08().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if(!(entidade.getFl_field_09()==null) && entidade.getFl_field_09().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if(!(entidade.getFl_field_10()==null) && entidade.getFl_field_10().length() > 2000)
			 throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}
	
	/**
	 * Chooses which entity to check for each operation: the new one on insertion, the old one on
	 * removal, and both on alteration. For any other OperacaoDAO value no check runs here. Each
	 * pair of calls checks required fields before lengths.
	 */
	@Override
	protected void validarCampos(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.INSERCAO){
			// false lets a new entity arrive without an id while still requiring grupo_oferta,
			// sub_grupo and descricao.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} 
		else if(operacao == OperacaoDAO.REMOCAO){
			// Removal checks the stored state, and its id must be present, since
			// validarReferenceFkOfertacursoSubgrupooferta later binds that id into its query.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			// The new entity is checked first, so when both entities are invalid the reported
			// message concerns the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Confirms through the repository that the target row exists. Insertion is not checked here;
	 * duplicates are caught by the unique-pair check instead.
	 */
	@Override
	protected void validarPrimaryKey(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.REMOCAO) {
			// For removal, a null PK and a PK unknown to the repository both give the same
			// "nao.cadastrado" message. The null test comes first, so existePK is never called
			// with null.
			if(entidadeVelha.getPK()==null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_sub_grupo_oferta.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.subgrupooferta.nao.cadastrado"));
		} 
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null PK on the new entity skips the lookup and passes. Only a
			// non-null PK that is not found throws.
			if(entidadeNova.getPK()!=null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_sub_grupo_oferta.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.subgrupooferta.nao.cadastrado"));
		}
	}
	
	/**
	 * Rejects an insertion or alteration whose SUB_GRUPO plus GRUPO_OFERTA pair already exists in
	 * the table. On alteration the database query is skipped when the pair has not changed.
	 */
	protected void validarUniqueKeyUkLySubGrupoOferta(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// Each column counts as unchanged when both values are null, or when the old one is
			// non-null and equalsIgnoreCase the new one. Example: old "A1"/"G1" and new "a1"/"G1"
			// return early with no query. Old "A1" and new null gives equalsIgnoreCase(null),
			// which is false, so the query runs.
			if(operacao == OperacaoDAO.ALTERACAO && (( entidadeVelha.getSub_grupo()== null && entidadeNova.getSub_grupo()== null) || ((entidadeVelha.getSub_grupo()!= null && entidadeVelha.getSub_grupo().equalsIgnoreCase(entidadeNova.getSub_grupo())))) &&
					(( entidadeVelha.getGrupo_oferta()== null && entidadeNova.getGrupo_oferta()== null) || ((entidadeVelha.getGrupo_oferta()!= null && entidadeVelha.getGrupo_oferta().equalsIgnoreCase(entidadeNova.getGrupo_oferta())))))
				return;
			
			// SELECT DISTINCT 1 returns at most one row, so existeRegistroSql only needs to know
			// whether any row exists. The values are passed as named parameters, not concatenated
			// into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_SUB_GRUPO_OFERTA" +
					" WHERE " +
					" SUB_GRUPO = :sub_grupo " +
					" AND " +
					" GRUPO_OFERTA = :grupo_oferta ";
			// Both parameters come from the new entity, whatever the operation, since the new
			// values are the ones that must not collide.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sub_grupo", entidadeNova.getSub_grupo());
			params.put("grupo_oferta", entidadeNova.getGrupo_oferta());

			// query is already a String, so toString returns it unchanged.
			if(getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro.subgrupooferta.uklysubgrupooferta.ja.cadastrado"));
		}
	}
	
	/**
	 * The table has one unique pair, so this override only forwards to that check.
	 */
	@Override
	protected void validarUniqueKey(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova,OperacaoDAO operacao) {
	
		validarUniqueKeyUkLySubGrupoOferta(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Ensures the new entity's grupo_oferta names an existing LY_GRUPO_OFERTA row on insertion and
	 * alteration. Removal is never checked here.
	 */
	protected void validarForeignKeyFkSubgrupoofertaGrupooferta(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) { 
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null group is not looked up here. validarNull, reached through validarCampos,
			// separately rejects a null or empty grupo_oferta.
			if(entidadeNova.getGrupo_oferta() == null)
				return;
			// an unchanged reference needs no new lookup
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_oferta().equals(entidadeVelha.getGrupo_oferta()))
				return;

			// The comparison above is case-sensitive, unlike the unique-pair check. Changing "g1"
			// to "G1" therefore triggers this lookup, while the unique-pair check treats the two
			// as equal.
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_OFERTA WHERE " +
					" LY_GRUPO_OFERTA.GRUPO_OFERTA = :grupo_oferta ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_oferta", entidadeNova.getGrupo_oferta());
			
			
			// The message key embeds the lowered operation text. For an alteration whose text
			// lowers to "alteracao" it matches the "alteracao.nao.permitida" entry in
			// getErrorMessage. Any text without an entry there comes back as the raw key.
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.grupooferta.associado.a.subgrupooferta"));
		}
	}

	/**
	 * There is one foreign key to check, so this override only forwards to it.
	 */
	@Override
	protected void validarForeignKey(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) { 
		
		validarForeignKeyFkSubgrupoofertaGrupooferta(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal while any LY_OFERTA_CURSO row still refers to the old entity's id. Insertion
	 * and alteration pass without a query.
	 */
	protected void validarReferenceFkOfertacursoSubgrupooferta(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) { 

		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE " +
					" LY_OFERTA_CURSO.ID_SUB_GRUPO_OFERTA = :id_sub_grupo_oferta ";
			Map<String, Object> params = new HashMap<String, Object>();
			// The old entity's id is used because removal acts on stored state. validarCampos has
			// already required that id for removal.
			params.put("id_sub_grupo_oferta", entidadeVelha.getId_sub_grupo_oferta());
			
			
			// Example: for a removal whose text lowers to "remocao", the built key matches the
			// "remocao.nao.permitida.existe.subgrupooferta" entry and yields its message.
			if(getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_sub_grupo_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.subgrupooferta.associado.a.ofertacurso"));
		}
	}
	
	/**
	 * There is one incoming reference to check, so this override only forwards to it.
	 */
	@Override
	protected void validarReferencias(Ly_sub_grupo_oferta entidadeVelha, Ly_sub_grupo_oferta entidadeNova, OperacaoDAO operacao) { 
		
		validarReferenceFkOfertacursoSubgrupooferta(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Returns null without touching the database when existeEP reports no procedure of this name.
	 * Otherwise it returns whatever the procedure left in slot 1. The entity is changed in place
	 * from the output slots, so the caller's object carries any rewrite made by the procedure.
	 */
	@Override
	protected String executePrI(Ly_sub_grupo_oferta entidade) {
		// The procedure's presence is asked for by name on every call, so the hook follows the
		// database without any flag in this class.
		if(!existeEP("a_APrI_LY_SUB_GRUPO_OFERTA"))
			return null;

		// Only the CallableStatement is in the try-with-resources. The connection from the
		// repository is not closed by this method.
		Connection conn = getRepositorio().getConnection();
		// The empty string is never returned, because a successful call overwrites it from slot 1
		// and a failure throws.
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SUB_GRUPO_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 22 slots: slot 1 for the error text and 21 column slots in the order of
			// getDefinicaoColunas. Every slot is registered as output, so the procedure can
			// rewrite any field of the entity before it is inserted. Adding a column means adding
			// a placeholder, a bind, an output registration and a read-back at the same position.
			// Slot 1 is sent as null and then registered as VARCHAR output. The procedure reports
			// its error text through it.
			stmt.setString(1, null);
			// A null id is sent as SQL NULL. Otherwise it is wrapped in a BigDecimal to match the
			// NUMERIC type registered for slot 2.
			stmt.setBigDecimal(2, ((entidade.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidade.getId_sub_grupo_oferta())));
			stmt.setString(3, entidade.getGrupo_oferta());
			stmt.setString(4, entidade.getSub_grupo());
			stmt.setString(5, entidade.getDescricao());
			stmt.setString(6, entidade.getMsg_aprovacao());
			stmt.setString(7, entidade.getMsg_desclassif_nota());
			stmt.setString(8, entidade.getMsg_desclassif_falta());
			stmt.setString(9, entidade.getMsg_listaespera());
			stmt.setString(10, entidade.getMsg_matricula());
			stmt.setString(11, entidade.getLink_matricula());
			stmt.setString(12, entidade.getExige_senha());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());

			// Every slot is both an input and an output: the values set above go in, and these
			// registrations let the procedure's values come back. The types follow the columns:
			// NUMERIC for the id, CHAR for EXIGE_SENHA, VARCHAR for the rest.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);

			// Output slots can only be read after execute returns; reading them earlier would not
			// give the procedure's values.
			stmt.execute();
			
			// Slot 1 is taken as is, whether null, empty or filled. This method does not interpret
			// it and leaves that to its caller.
			erro = stmt.getString(1);

			// JDBC getLong returns 0 for SQL NULL, so a procedure that leaves slot 2 null sets the
			// entity's id to 0 and not to null.
			entidade.setId_sub_grupo_oferta(stmt.getLong(2));
			// Each string slot replaces the matching field outright. A procedure that sets a slot
			// to NULL clears that field on the entity.
			entidade.setGrupo_oferta(stmt.getString(3));
			entidade.setSub_grupo(stmt.getString(4));
			entidade.setDescricao(stmt.getString(5));
			entidade.setMsg_aprovacao(stmt.getString(6));
			entidade.setMsg_desclassif_nota(stmt.getString(7));
			entidade.setMsg_desclassif_falta(stmt.getString(8));
			entidade.setMsg_listaespera(stmt.getString(9));
			entidade.setMsg_matricula(stmt.getString(10));
			entidade.setLink_matricula(stmt.getString(11));
			entidade.setExige_senha(stmt.getString(12));
			entidade.setFl_field_01(stmt.getString(13));
			entidade.setFl_field_02(stmt.getString(14));
			entidade.setFl_field_03(stmt.getString(15));
			entidade.setFl_field_04(stmt.getString(16));
			entidade.setFl_field_05(stmt.getString(17));
			entidade.setFl_field_06(stmt.getString(18));
			entidade.setFl_field_07(stmt.getString(19));
			entidade.setFl_field_08(stmt.getString(20));
			entidade.setFl_field_09(stmt.getString(21));
			entidade.setFl_field_10(stmt.getString(22));
			
			return erro;
		} catch (java.sql.SQLException e) {
			// Whatever the error code, the SQLException leaves as a TechneApplicationException
			// carrying only its message, so callers deal with no checked SQL exception.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	/**
	 * Sends the same 22 slots as executePrI, but only slot 1 is registered as output. The entity
	 * is never changed, and the method returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_sub_grupo_oferta entidade) {
		if(!existeEP("a_APoI_LY_SUB_GRUPO_OFERTA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SUB_GRUPO_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 goes in as null and is the only value read back after execution.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidade.getId_sub_grupo_oferta())));
			stmt.setString(3, entidade.getGrupo_oferta());
			stmt.setString(4, entidade.getSub_grupo());
			stmt.setString(5, entidade.getDescricao());
			stmt.setString(6, entidade.getMsg_aprovacao());
			stmt.setString(7, entidade.getMsg_desclassif_nota());
			stmt.setString(8, entidade.getMsg_desclassif_falta());
			stmt.setString(9, entidade.getMsg_listaespera());
			stmt.setString(10, entidade.getMsg_matricula());
			stmt.setString(11, entidade.getLink_matricula());
			stmt.setString(12, entidade.getExige_senha());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());

			// Slots 2 to 22 are input only, so any change the procedure makes to them does not
			// reach the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);

			return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	/**
	 * Uses 43 slots: slot 1 for the returned text, slots 2 to 22 for the old entity's columns, and
	 * slots 23 to 43 for the new entity's columns, both in getDefinicaoColunas order. The Java
	 * parameters list the new entity first, but the slots put the old one first. Only the new
	 * entity is rewritten from the output.
	 */
	@Override
	protected String executePrU(Ly_sub_grupo_oferta entidadeNova, Ly_sub_grupo_oferta entidadeVelha) {
		if(!existeEP("a_APrU_LY_SUB_GRUPO_OFERTA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SUB_GRUPO_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Slots 2 to 22 carry the old values as input only. They are not registered as outputs
			// below, so the old entity keeps its values.
			stmt.setBigDecimal(2, ((entidadeVelha.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidadeVelha.getId_sub_grupo_oferta())));
			stmt.setString(3, entidadeVelha.getGrupo_oferta());
			stmt.setString(4, entidadeVelha.getSub_grupo());
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setString(6, entidadeVelha.getMsg_aprovacao());
			stmt.setString(7, entidadeVelha.getMsg_desclassif_nota());
			stmt.setString(8, entidadeVelha.getMsg_desclassif_falta());
			stmt.setString(9, entidadeVelha.getMsg_listaespera());
			stmt.setString(10, entidadeVelha.getMsg_matricula());
			stmt.setString(11, entidadeVelha.getLink_matricula());
			stmt.setString(12, entidadeVelha.getExige_senha());
			stmt.setString(13, entidadeVelha.getFl_field_01());
			stmt.setString(14, entidadeVelha.getFl_field_02());
			stmt.setString(15, entidadeVelha.getFl_field_03());
			stmt.setString(16, entidadeVelha.getFl_field_04());
			stmt.setString(17, entidadeVelha.getFl_field_05());
			stmt.setString(18, entidadeVelha.getFl_field_06());
			stmt.setString(19, entidadeVelha.getFl_field_07());
			stmt.setString(20, entidadeVelha.getFl_field_08());
			stmt.setString(21, entidadeVelha.getFl_field_09());
			stmt.setString(22, entidadeVelha.getFl_field_10());
			// Each new-value slot is its old-value slot plus 21. For example, EXIGE_SENHA is slot
			// 12 in the old half and slot 33 in the new half.
			stmt.setBigDecimal(23, ((entidadeNova.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidadeNova.getId_sub_grupo_oferta())));
			stmt.setString(24, entidadeNova.getGrupo_oferta());
			stmt.setString(25, entidadeNova.getSub_grupo());
			stmt.setString(26, entidadeNova.getDescricao());
			stmt.setString(27, entidadeNova.getMsg_aprovacao());
			stmt.setString(28, entidadeNova.getMsg_desclassif_nota());
			stmt.setString(29, entidadeNova.getMsg_desclassif_falta());
			stmt.setString(30, entidadeNova.getMsg_listaespera());
			stmt.setString(31, entidadeNova.getMsg_matricula());
			stmt.setString(32, entidadeNova.getLink_matricula());
			stmt.setString(33, entidadeNova.getExige_senha());
			stmt.setString(34, entidadeNova.getFl_field_01());
			stmt.setString(35, entidadeNova.getFl_field_02());
			stmt.setString(36, entidadeNova.getFl_field_03());
			stmt.setString(37, entidadeNova.getFl_field_04());
			stmt.setString(38, entidadeNova.getFl_field_05());
			stmt.setString(39, entidadeNova.getFl_field_06());
			stmt.setString(40, entidadeNova.getFl_field_07());
			stmt.setString(41, entidadeNova.getFl_field_08());
			stmt.setString(42, entidadeNova.getFl_field_09());
			stmt.setString(43, entidadeNova.getFl_field_10());

			// Slot 1 and slots 23 to 43 are the outputs, which lets the procedure rewrite only the
			// incoming values.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.CHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);

			// The new entity is refreshed from slots 23 to 43. As in executePrI, getLong turns a
			// NULL id into 0.
			entidadeNova.setId_sub_grupo_oferta(stmt.getLong(23));
			entidadeNova.setGrupo_oferta(stmt.getString(24));
			entidadeNova.setSub_grupo(stmt.getString(25));
			entidadeNova.setDescricao(stmt.getString(26));
			entidadeNova.setMsg_aprovacao(stmt.getString(27));
			entidadeNova.setMsg_desclassif_nota(stmt.getString(28));
			entidadeNova.setMsg_desclassif_falta(stmt.getString(29));
			entidadeNova.setMsg_listaespera(stmt.getString(30));
			entidadeNova.setMsg_matricula(stmt.getString(31));
			entidadeNova.setLink_matricula(stmt.getString(32));
			entidadeNova.setExige_senha(stmt.getString(33));
			entidadeNova.setFl_field_01(stmt.getString(34));
			entidadeNova.setFl_field_02(stmt.getString(35));
			entidadeNova.setFl_field_03(stmt.getString(36));
			entidadeNova.setFl_field_04(stmt.getString(37));
			entidadeNova.setFl_field_05(stmt.getString(38));
			entidadeNova.setFl_field_06(stmt.getString(39));
			entidadeNova.setFl_field_07(stmt.getString(40));
			entidadeNova.setFl_field_08(stmt.getString(41));
			entidadeNova.setFl_field_09(stmt.getString(42));
			entidadeNova.setFl_field_10(stmt.getString(43));
			
			return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	/**
	 * Binds the same 43 slots as executePrU, with the old entity first, but registers only slot 1
	 * as output. Neither entity is changed, and the method returns null when the procedure does
	 * not exist.
	 */
	@Override
	protected String executePoU(Ly_sub_grupo_oferta entidadeNova, Ly_sub_grupo_oferta entidadeVelha) {
		if(!existeEP("a_APoU_LY_SUB_GRUPO_OFERTA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SUB_GRUPO_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidadeVelha.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidadeVelha.getId_sub_grupo_oferta())));
			stmt.setString(3, entidadeVelha.getGrupo_oferta());
			stmt.setString(4, entidadeVelha.getSub_grupo());
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setString(6, entidadeVelha.getMsg_aprovacao());
			stmt.setString(7, entidadeVelha.getMsg_desclassif_nota());
			stmt.setString(8, entidadeVelha.getMsg_desclassif_falta());
			stmt.setString(9, entidadeVelha.getMsg_listaespera());
			stmt.setString(10, entidadeVelha.getMsg_matricula());
			stmt.setString(11, entidadeVelha.getLink_matricula());
			stmt.setString(12, entidadeVelha.getExige_senha());
			stmt.setString(13, entidadeVelha.getFl_field_01());
			stmt.setString(14, entidadeVelha.getFl_field_02());
			stmt.setString(15, entidadeVelha.getFl_field_03());
			stmt.setString(16, entidadeVelha.getFl_field_04());
			stmt.setString(17, entidadeVelha.getFl_field_05());
			stmt.setString(18, entidadeVelha.getFl_field_06());
			stmt.setString(19, entidadeVelha.getFl_field_07());
			stmt.setString(20, entidadeVelha.getFl_field_08());
			stmt.setString(21, entidadeVelha.getFl_field_09());
			stmt.setString(22, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal(23, ((entidadeNova.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidadeNova.getId_sub_grupo_oferta())));
			stmt.setString(24, entidadeNova.getGrupo_oferta());
			stmt.setString(25, entidadeNova.getSub_grupo());
			stmt.setString(26, entidadeNova.getDescricao());
			stmt.setString(27, entidadeNova.getMsg_aprovacao());
			stmt.setString(28, entidadeNova.getMsg_desclassif_nota());
			stmt.setString(29, entidadeNova.getMsg_desclassif_falta());
			stmt.setString(30, entidadeNova.getMsg_listaespera());
			stmt.setString(31, entidadeNova.getMsg_matricula());
			stmt.setString(32, entidadeNova.getLink_matricula());
			stmt.setString(33, entidadeNova.getExige_senha());
			stmt.setString(34, entidadeNova.getFl_field_01());
			stmt.setString(35, entidadeNova.getFl_field_02());
			stmt.setString(36, entidadeNova.getFl_field_03());
			stmt.setString(37, entidadeNova.getFl_field_04());
			stmt.setString(38, entidadeNova.getFl_field_05());
			stmt.setString(39, entidadeNova.getFl_field_06());
			stmt.setString(40, entidadeNova.getFl_field_07());
			stmt.setString(41, entidadeNova.getFl_field_08());
			stmt.setString(42, entidadeNova.getFl_field_09());
			stmt.setString(43, entidadeNova.getFl_field_10());

			// Only the returned text comes back; the column slots act purely as inputs here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);

			return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	/**
	 * Uses the same 22-slot layout as executePrI and registers every slot as output, so the
	 * procedure can rewrite the entity that is about to be removed. The method returns null when
	 * the procedure does not exist.
	 */
	@Override
	protected String executePrD(Ly_sub_grupo_oferta entidade) {
		if(!existeEP("a_APrD_LY_SUB_GRUPO_OFERTA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SUB_GRUPO_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidade.getId_sub_grupo_oferta())));
			stmt.setString(3, entidade.getGrupo_oferta());
			stmt.setString(4, entidade.getSub_grupo());
			stmt.setString(5, entidade.getDescricao());
			stmt.setString(6, entidade.getMsg_aprovacao());
			stmt.setString(7, entidade.getMsg_desclassif_nota());
			stmt.setString(8, entidade.getMsg_desclassif_falta());
			stmt.setString(9, entidade.getMsg_listaespera());
			stmt.setString(10, entidade.getMsg_matricula());
			stmt.setString(11, entidade.getLink_matricula());
			stmt.setString(12, entidade.getExige_senha());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// The same registration as in executePrI: NUMERIC for the id, CHAR for EXIGE_SENHA at
			// slot 12, VARCHAR elsewhere.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);

			stmt.execute();
			
			erro = stmt.getString(1);

			// The entity passed in is overwritten from slots 2 to 22. Any later step that uses
			// this entity sees the procedure's values, and a NULL id becomes 0 through getLong.
			entidade.setId_sub_grupo_oferta(stmt.getLong(2));
			entidade.setGrupo_oferta(stmt.getString(3));
			entidade.setSub_grupo(stmt.getString(4));
			entidade.setDescricao(stmt.getString(5));
			entidade.setMsg_aprovacao(stmt.getString(6));
			entidade.setMsg_desclassif_nota(stmt.getString(7));
			entidade.setMsg_desclassif_falta(stmt.getString(8));
			entidade.setMsg_listaespera(stmt.getString(9));
			entidade.setMsg_matricula(stmt.getString(10));
			entidade.setLink_matricula(stmt.getString(11));
			entidade.setExige_senha(stmt.getString(12));
			entidade.setFl_field_01(stmt.getString(13));
			entidade.setFl_field_02(stmt.getString(14));
			entidade.setFl_field_03(stmt.getString(15));
			entidade.setFl_field_04(stmt.getString(16));
			entidade.setFl_field_05(stmt.getString(17));
			entidade.setFl_field_06(stmt.getString(18));
			entidade.setFl_field_07(stmt.getString(19));
			entidade.setFl_field_08(stmt.getString(20));
			entidade.setFl_field_09(stmt.getString(21));
			entidade.setFl_field_10(stmt.getString(22));
			
			return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	/**
	 * Binds the same 22 input slots as executePrD and registers only slot 1 as output. The entity
	 * is left untouched, and the method returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_sub_grupo_oferta entidade) {
		if(!existeEP("a_APoD_LY_SUB_GRUPO_OFERTA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SUB_GRUPO_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_sub_grupo_oferta()==null) ? null : new java.math.BigDecimal(entidade.getId_sub_grupo_oferta())));
			stmt.setString(3, entidade.getGrupo_oferta());
			stmt.setString(4, entidade.getSub_grupo());
			stmt.setString(5, entidade.getDescricao());
			stmt.setString(6, entidade.getMsg_aprovacao());
			stmt.setString(7, entidade.getMsg_desclassif_nota());
			stmt.setString(8, entidade.getMsg_desclassif_falta());
			stmt.setString(9, entidade.getMsg_listaespera());
			stmt.setString(10, entidade.getMsg_matricula());
			stmt.setString(11, entidade.getLink_matricula());
			stmt.setString(12, entidade.getExige_senha());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			
			// The returned text is handed to the caller without interpretation, just as in the
			// other five hooks.
			erro = stmt.getString(1);

			return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
}
