/*
 * Supplies the LY_EMPRESA table's column metadata, message texts and validation rules, and wraps
 * six optional stored procedures named after the table. Validation runs in four layers: required
 * fields and length limits (validarCampos), primary-key existence (validarPrimaryKey), the PESSOA
 * foreign key (validarForeignKey), and rows in other tables that point at the company
 * (validarReferencias). Each check throws LyceumException on the first failure, with its text
 * taken from getErrorMessage. Every execute method calls its procedure only when existeEP finds
 * it, and binds the columns in the same order as getDefinicaoColunas. It returns the procedure's
 * first output parameter, and the PrI, PrU and PrD variants also copy output values back onto an
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_empresa;

/**
 * Abstract and field-free. All state lives in the Ly_empresa entities passed in and in the
 * repository returned by the inherited getRepositorio, which supplies the connection and the
 * existence queries used below.
 */
public abstract class ServicoEmpresaDAOBase	extends ServicoDAO<Ly_empresa> {

	/**
	 * Table name handed to the inherited DAO code. The SQL in this class names LY_EMPRESA's
	 * referencing tables literally, so renaming a table means changing those strings as well.
	 */
	public String getTabela() {
		return "LY_EMPRESA";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The 28 entries follow the same order as stored-procedure
	 * parameters 2 to 29 in the execute methods. Each tamanhoColuna equals the limit that
	 * validarTamanhoCampos enforces, so changing a column means changing it in all three places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
        // EMPRESA is the value the reference checks search other tables by, and validarNull
        // requires it. Its size of 20 matches the length check on getEmpresa.
        DataMap empresa = new DataMap();
        empresa.put("nomeColuna","EMPRESA");
        empresa.put("tipoColuna","T_CODIGO");
        empresa.put("tamanhoColuna",20);
        listaColunas.add(empresa);

        // RAZAO_SOCIAL is the only other field validarNull requires. The 100 here matches its
        // length check.
        DataMap razao_social = new DataMap();
        razao_social.put("nomeColuna","RAZAO_SOCIAL");
        razao_social.put("tipoColuna","T_ALFALARGE");
        razao_social.put("tamanhoColuna",100);
        listaColunas.add(razao_social);

        DataMap nome = new DataMap();
        nome.put("nomeColuna","NOME");
        nome.put("tipoColuna","T_ALFALARGE");
        nome.put("tamanhoColuna",100);
        listaColunas.add(nome);

        DataMap endereco = new DataMap();
        endereco.put("nomeColuna","ENDERECO");
        endereco.put("tipoColuna","T_ALFAMEDIUM");
        endereco.put("tamanhoColuna",50);
        listaColunas.add(endereco);

        // END_NUM is a text column, so validarTamanhoCampos counts its characters, not digits,
        // against the limit of 15.
        DataMap end_num = new DataMap();
        end_num.put("nomeColuna","END_NUM");
        end_num.put("tipoColuna","T_ALFASMALL");
        end_num.put("tamanhoColuna",15);
        listaColunas.add(end_num);

        DataMap end_compl = new DataMap();
        end_compl.put("nomeColuna","END_COMPL");
        end_compl.put("tipoColuna","T_ALFAMEDIUM");
        end_compl.put("tamanhoColuna",50);
        listaColunas.add(end_compl);

        DataMap bairro = new DataMap();
        bairro.put("nomeColuna","BAIRRO");
        bairro.put("tipoColuna","T_ALFAMEDIUM");
        bairro.put("tamanhoColuna",50);
        listaColunas.add(bairro);

        // MUNICIPIO has the same type string and size as EMPRESA. Nothing in this class checks it
        // against another table.
        DataMap municipio = new DataMap();
        municipio.put("nomeColuna","MUNICIPIO");
        municipio.put("tipoColuna","T_CODIGO");
        municipio.put("tamanhoColuna",20);
        listaColunas.add(municipio);

        DataMap cep = new DataMap();
        cep.put("nomeColuna","CEP");
        cep.put("tipoColuna","T_CEP");
        cep.put("tamanhoColuna",9);
        listaColunas.add(cep);

        DataMap cnpj = new DataMap();
        cnpj.put("nomeColuna","CNPJ");
        cnpj.put("tipoColuna","T_CGC");
        cnpj.put("tamanhoColuna",19);
        listaColunas.add(cnpj);

        DataMap inscr_municipal = new DataMap();
        inscr_municipal.put("nomeColuna","INSCR_MUNICIPAL");
        inscr_municipal.put("tipoColuna","T_ALFAMEDIUM");
        inscr_municipal.put("tamanhoColuna",50);
        listaColunas.add(inscr_municipal);

        DataMap inscr_estadual = new DataMap();
        inscr_estadual.put("nomeColuna","INSCR_ESTADUAL");
        inscr_estadual.put("tipoColuna","T_ALFAMEDIUM");
        inscr_estadual.put("tamanhoColuna",50);
        listaColunas.add(inscr_estadual);

        // PORTE, RAMO, ATIVIDADE and TIPO_CAPITAL carry the type string varchar rather than a T_
        // name. The value is passed on exactly as written.
        DataMap porte = new DataMap();
        porte.put("nomeColuna","PORTE");
        porte.put("tipoColuna","varchar");
        porte.put("tamanhoColuna",40);
        listaColunas.add(porte);

        DataMap ramo = new DataMap();
        ramo.put("nomeColuna","RAMO");
        ramo.put("tipoColuna","varchar");
        ramo.put("tamanhoColuna",40);
        listaColunas.add(ramo);

        DataMap atividade = new DataMap();
        atividade.put("nomeColuna","ATIVIDADE");
        atividade.put("tipoColuna","varchar");
        atividade.put("tamanhoColuna",40);
        listaColunas.add(atividade);

        // For the numeric columns NUM_EMPREGADOS and PESSOA, validarTamanhoCampos applies the size
        // of 10 to the number's decimal text, not to a stored string.
        DataMap num_empregados = new DataMap();
        num_empregados.put("nomeColuna","NUM_EMPREGADOS");
        num_empregados.put("tipoColuna","T_NUMERO");
        num_empregados.put("tamanhoColuna",10);
        listaColunas.add(num_empregados);

        DataMap tipo_capital = new DataMap();
        tipo_capital.put("nomeColuna","TIPO_CAPITAL");
        tipo_capital.put("tipoColuna","varchar");
        tipo_capital.put("tamanhoColuna",40);
        listaColunas.add(tipo_capital);

        // PESSOA is the column that validarForeignKeyFkLyEmpresaLyPessoa looks up in LY_PESSOA on
        // insert and on a changed value during alteration.
        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna","PESSOA");
        pessoa.put("tipoColuna","T_NUMERO");
        pessoa.put("tamanhoColuna",10);
        listaColunas.add(pessoa);

        // FL_FIELD_01 to FL_FIELD_10 each allow 2000 characters. All ten pass through every
        // stored-procedure call as plain strings at positions 20 to 29, or 48 to 57 for the new
        // entity in the update calls.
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

		// A fresh list and fresh maps are built per call, so a caller that edits the result does
		// not affect later calls.
		return listaColunas;		
	}
	
	/**
	 * Maps a message key to display text. For each known key it first asks MensagemLyceum; if the
	 * lookup returns anything other than the key itself, that text wins, otherwise the built-in
	 * Portuguese text is used. A key not listed falls through to the end and is returned
	 * unchanged. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		
		// Only EMPRESA and RAZAO_SOCIAL have a "not informed" key, matching the two fields
		// validarNull requires. Every other column has only a size key.
		if (chave.equals("lyceum.ly_empresa.cadastro.campo.empresa.nao.informado")) { 
			// On a hit, MensagemLyceum.get runs twice: once to compare and once to return.
			// Example: if the message source maps this key to its own text, that text is returned;
			// if it hands back the key unchanged, the fallback on the next line is returned.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo empresa não informado.";
		}
		
		// Size keys follow the pattern tamanho.campo.<column>.nao.permitido in lower case, one per
		// column of getDefinicaoColunas, each used by the matching check in validarTamanhoCampos.
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.empresa.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo empresa não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.campo.razao_social.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo razao_social não informado.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.razao_social.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo razao_social não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.nome.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo nome não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.endereco.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo endereco não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.end_num.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo end_num não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.end_compl.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo end_compl não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.bairro.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo bairro não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.municipio.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo municipio não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.cep.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cep não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.cnpj.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cnpj não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.inscr_municipal.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo inscr_municipal não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.inscr_estadual.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo inscr_estadual não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.porte.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo porte não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.ramo.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo ramo não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.atividade.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo atividade não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.num_empregados.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo num_empregados não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.tipo_capital.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_capital não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.pessoa.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo pessoa não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_01.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_02.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_03.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_04.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_05.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_06.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_07.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_08.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_09.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_10.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		
		// Primary-key keys. validarPrimaryKey raises nao.cadastrado on REMOCAO or ALTERACAO when
		// the key is not found, and ja.cadastrado on INSERCAO when it already exists.
		if (chave.equals("lyceum.ly_empresa.cadastro.empresa.nao.cadastrado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Empresa não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.empresa.ja.cadastrado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Empresa já cadastrado.";
		}
		
		// Foreign-key keys for PESSOA. validarForeignKeyFkLyEmpresaLyPessoa builds these by
		// inserting the operation's lower-cased text into the key, so they match only when that
		// text is insercao or alteracao.
		if (chave.equals("lyceum.ly_empresa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.empresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Pessoa associado a Empresa.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.empresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Pessoa associado a Empresa.";
		}
		
		// Reference keys come in remocao and alteracao pairs for each referencing table. The
		// reference checks build the key from the operation in the same way, and they run their
		// query only for REMOCAO.
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.contasempresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a ContasEmpresa.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.contasempresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a ContasEmpresa.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.estagioempresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a EstagioEmpresa.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.estagioempresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a EstagioEmpresa.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.opcoesnegociacao")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a OpcoesNegociacao.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.opcoesnegociacao")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a OpcoesNegociacao.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.prospectocaptacao")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a ProspectoCaptacao.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.prospectocaptacao")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a ProspectoCaptacao.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.respfinan")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a RespFinan.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.respfinan")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a RespFinan.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.telefonesempresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a TelefonesEmpresa.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.telefonesempresa")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a TelefonesEmpresa.";
		}
		
		// All three LY_UNIDADE_FISICA_CONCESSIONA checks (the AG_EMPRESA, EE_EMPRESA and
		// GA_EMPRESA columns) share this key, so the message does not say which column holds the
		// reference.
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a UnidadeFisicaConcessiona.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a UnidadeFisicaConcessiona.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a UnidadeFisicaConcessiona.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a UnidadeFisicaConcessiona.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.remocao.nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Empresa associado a UnidadeFisicaConcessiona.";
		}
		
		if (chave.equals("lyceum.ly_empresa.cadastro.alteracao.nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Empresa associado a UnidadeFisicaConcessiona.";
		}
		
		// Any key not listed above comes back as the key string itself, so the exception shows the
		// raw key. This includes a built key whose operation text matches no entry.
		return chave;
	}

	/**
	 * Rejects an entity whose EMPRESA or RAZAO_SOCIAL is null or empty, as judged by
	 * Validacoes.ehNullOuVazio. EMPRESA is checked first, so its message wins when both are
	 * missing. The entity must be non-null, since its getters are called directly.
	 */
	protected void validarNull (Ly_empresa entidade, boolean validaIdentity) {
		// Campo : EMPRESA
		if (Validacoes.ehNullOuVazio(entidade.getEmpresa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.campo.empresa.nao.informado"));
		}
		
		// Campo : RAZAO_SOCIAL
		if (Validacoes.ehNullOuVazio(entidade.getRazao_social())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.campo.razao_social.nao.informado"));
		}
		
	}

	/**
	 * Throws on the first field whose length exceeds its column size from getDefinicaoColunas.
	 * Null fields pass. Fields are checked in column order, so an entity with several oversized
	 * values reports only the first. Lengths are counted in Java chars: a 21-character EMPRESA
	 * fails, while one of exactly 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_empresa entidade) {

		// Campo : EMPRESA
		if (entidade.getEmpresa() != null &&
				entidade.getEmpresa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.empresa.nao.permitido"));
		}

		// Campo : RAZAO_SOCIAL
		if (entidade.getRazao_social() != null &&
				entidade.getRazao_social().length() > 100) {
			// An empty RAZAO_SOCIAL passes here with length 0; it is validarNull that rejects it.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.razao_social.nao.permitido"));
		}

		// Campo : NOME
		if (entidade.getNome() != null &&
				entidade.getNome().length() > 100) {
			// NOME may be null or empty; only its length is limited.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.nome.nao.permitido"));
		}

		// Campo : ENDERECO
		if (entidade.getEndereco() != null &&
				entidade.getEndereco().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.endereco.nao.permitido"));
		}

		// Campo : END_NUM
		if (entidade.getEnd_num() != null &&
				entidade.getEnd_num().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.end_num.nao.permitido"));
		}

		// Campo : END_COMPL
		if (entidade.getEnd_compl() != null &&
				entidade.getEnd_compl().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.end_compl.nao.permitido"));
		}

		// Campo : BAIRRO
		if (entidade.getBairro() != null &&
				entidade.getBairro().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.bairro.nao.permitido"));
		}

		// Campo : MUNICIPIO
		if (entidade.getMunicipio() != null &&
				entidade.getMunicipio().length() > 20) {
			// MUNICIPIO's limit of 20 is the same as EMPRESA's.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.municipio.nao.permitido"));
		}

		// Campo : CEP
		if (entidade.getCep() != null &&
				entidade.getCep().length() > 9) {
			// CEP allows 9 characters counted on the string as given, so any formatting characters
			// count toward the limit.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.cep.nao.permitido"));
		}

		// Campo : CNPJ
		if (entidade.getCnpj() != null &&
				entidade.getCnpj().length() > 19) {
			// CNPJ allows 19 characters, punctuation included, since the raw string length is
			// measured.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.cnpj.nao.permitido"));
		}

		// Campo : INSCR_MUNICIPAL
		if (entidade.getInscr_municipal() != null &&
				entidade.getInscr_municipal().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.inscr_municipal.nao.permitido"));
		}

		// Campo : INSCR_ESTADUAL
		if (entidade.getInscr_estadual() != null &&
				entidade.getInscr_estadual().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.inscr_estadual.nao.permitido"));
		}

		// Campo : PORTE
		if (entidade.getPorte() != null &&
				entidade.getPorte().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.porte.nao.permitido"));
		}

		// Campo : RAMO
		if (entidade.getRamo() != null &&
				entidade.getRamo().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.ramo.nao.permitido"));
		}

		// Campo : ATIVIDADE
		if (entidade.getAtividade() != null &&
				entidade.getAtividade().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.atividade.nao.permitido"));
		}

		// Campo : NUM_EMPREGADOS
		if (entidade.getNum_empregados() != null &&
				entidade.getNum_empregados().toString().length() > 10) {
			// Numeric fields are measured by the length of toString(). 9999999999 has 10 digits
			// and passes; 10000000000 has 11 and fails. A minus sign counts as a character, so
			// -999999999 passes and -1000000000 fails.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.num_empregados.nao.permitido"));
		}

		// Campo : TIPO_CAPITAL
		if (entidade.getTipo_capital() != null &&
				entidade.getTipo_capital().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.tipo_capital.nao.permitido"));
		}

		// Campo : PESSOA
		if (entidade.getPessoa() != null &&
				entidade.getPessoa().toString().length() > 10) {
			// PESSOA follows the same decimal-text rule as NUM_EMPREGADOS, with a limit of 10
			// characters.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}

		// Campo : FL_FIELD_01
		if (entidade.getFl_field_01() != null &&
				entidade.getFl_field_01().length() > 2000) {
			// The ten FL_FIELD checks share the 2000-character limit; a value of exactly 2000
			// characters passes.
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}

		// Campo : FL_FIELD_02
		if (entidade.getFl_field_02() != null &&
				entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}

		// Campo : FL_FIELD_03
		if (entidade.getFl_field_03() != null &&
				entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}

		// Campo : FL_FIELD_04
		if (entidade.getFl_field_04() != null &&
				entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}

		// Campo : FL_FIELD_05
		if (entidade.getFl_field_05() != null &&
				entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}

		// Campo : FL_FIELD_06
		if (entidade.getFl_field_06() != null &&
				entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}

		// Campo : FL_FIELD_07
		if (entidade.getFl_field_07() != null &&
				entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}

		// Campo : FL_FIELD_08
		if (entidade.getFl_field_08() != null &&
				entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}

		// Campo : FL_FIELD_09
		if (entidade.getFl_field_09() != null &&
				entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}

		// Campo : FL_FIELD_10
		if (entidade.getFl_field_10() != null &&
				entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}

	}

	/**
	 * Picks which entity to validate by operation. INSERCAO checks only the new entity and REMOCAO
	 * only the old one. ALTERACAO checks the new one and then the old one, so the old row must
	 * itself still meet the required-field and length rules. Any other operation value runs no
	 * check. In every branch validarNull runs before validarTamanhoCampos, so a missing field is
	 * reported before an oversized one.
	 */
	protected void validarCampos(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		if(operacao==OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao==OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao==OperacaoDAO.ALTERACAO) {
			// The new values are checked first, so when both entities are invalid the message
			// describes the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Interprets getPK and the repository's existePK by operation. REMOCAO fails if the old key is
	 * null or not found. ALTERACAO fails only if the new key is non-null and not found, so a null
	 * new key passes. INSERCAO fails only if a non-null new key already exists.
	 */
	protected void validarPrimaryKey(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		if (operacao==OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key on this path.
			if( entidadeVelha.getPK() == null || 
					!getRepositorio().existePK(entidadeVelha.getPK() , Ly_empresa.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.empresa.nao.cadastrado"));
			}
		}
		else if (operacao==OperacaoDAO.ALTERACAO) {
			// The old entity's key is not consulted here, only the new one.
			if( entidadeNova.getPK() != null && 
					!getRepositorio().existePK(entidadeNova.getPK() , Ly_empresa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.empresa.nao.cadastrado"));
			}
		}
		else if (operacao==OperacaoDAO.INSERCAO) {
			// A null key on insert passes this check; the requirement that EMPRESA be present is
			// enforced by validarNull instead.
			if( entidadeNova.getPK() != null && 
					getRepositorio().existePK(entidadeNova.getPK() , Ly_empresa.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro.empresa.ja.cadastrado"));
			}
		}
	}

	/**
	 * Verifies that a non-null PESSOA on the new entity exists in LY_PESSOA, for INSERCAO and
	 * ALTERACAO only; REMOCAO and any other operation pass without a query. A null PESSOA is
	 * allowed. On ALTERACAO the old entity must be non-null, because its PESSOA is read for the
	 * comparison.
	 */
	protected void validarForeignKeyFkLyEmpresaLyPessoa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null PESSOA returns before any query in both operations, so the column is
			// effectively optional.
			if (entidadeNova.getPessoa() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On ALTERACAO the PESSOA lookup is skipped when the new value equals the old
				// one. It runs only when PESSOA changed.
				if (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) return;
			}

			// The query only tests existence, so SELECT DISTINCT 1 is enough. The value is bound
			// through the named :pessoa parameter instead of being pasted into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE ";
			query += " LY_PESSOA.PESSOA = :pessoa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());


			// existeRegistroSql reports whether the query returns any row. No row means the PESSOA
			// value matches nothing in LY_PESSOA.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key embeds the operation's lower-cased text. When that text is insercao or
				// alteracao, it matches an entry in getErrorMessage; otherwise getErrorMessage
				// returns the built key itself as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.empresa"));
			}
		} 
	}
	/**
	 * Single entry point for outgoing foreign keys. Only the PESSOA check exists, so another one
	 * would be added as a further call here.
	 */
	protected void validarForeignKey(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyEmpresaLyPessoa(entidadeVelha,entidadeNova,operacao);
	}
	/**
	 * Blocks REMOCAO while any LY_CONTAS_EMPRESA row has EMPRESA equal to the old entity's
	 * EMPRESA. Every other operation returns without querying. The old entity must be non-null on
	 * REMOCAO.
	 */
	protected void validarReferenceFkLyCtaEmprLyEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_CONTAS_EMPRESA WHERE " 
					+ " LY_CONTAS_EMPRESA.EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The old entity supplies the value, because on REMOCAO it is the row being removed.
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// If the operation's text is remocao, the built key ends in
				// remocao.nao.permitida.existe.empresa.associado.a.contasempresa and matches its
				// entry in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.contasempresa"));
			}
		}
	}
	/**
	 * Same existence test as the previous method, against LY_ESTAGIO_EMPRESA.EMPRESA, and likewise
	 * only on REMOCAO.
	 */
	protected void validarReferenceFkLyEstEmprLyEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_EMPRESA WHERE " 
					+ " LY_ESTAGIO_EMPRESA.EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.estagioempresa"));
			}
		}
	}
	/**
	 * Same REMOCAO-only test, against LY_OPCOES_NEGOCIACAO.EMPRESA.
	 */
	protected void validarReferenceFkLyOpcNegocLyEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO WHERE " 
					+ " LY_OPCOES_NEGOCIACAO.EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.opcoesnegociacao"));
			}
		}
	}
	/**
	 * Same REMOCAO-only test, against LY_PROSPECTO_CAPTACAO.EMPRESA.
	 */
	protected void validarReferenceFkLyProspectoCaptacaoEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO WHERE " 
					+ " LY_PROSPECTO_CAPTACAO.EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.prospectocaptacao"));
			}
		}
	}
	/**
	 * Same REMOCAO-only test, against LY_RESP_FINAN.EMPRESA.
	 */
	protected void validarReferenceFkLyRespFinanLyEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE " 
					+ " LY_RESP_FINAN.EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.respfinan"));
			}
		}
	}
	/**
	 * Same REMOCAO-only test, against LY_TELEFONES_EMPRESA.EMPRESA.
	 */
	protected void validarReferenceFkLyTelEmprLyEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_TELEFONES_EMPRESA WHERE " 
					+ " LY_TELEFONES_EMPRESA.EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.telefonesempresa"));
			}
		}
	}
	/**
	 * LY_UNIDADE_FISICA_CONCESSIONA refers to a company through three columns, AG_EMPRESA,
	 * EE_EMPRESA and GA_EMPRESA, each tested by its own method. All three bind the old EMPRESA to
	 * the same :empresa name and raise the same message key.
	 */
	protected void validarReferenceLyUnidFisConceAgEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA_CONCESSIONA WHERE " 
					+ " LY_UNIDADE_FISICA_CONCESSIONA.AG_EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona"));
			}
		}
	}
	/**
	 * Same REMOCAO-only test on the EE_EMPRESA column.
	 */
	protected void validarReferenceLyUnidFisConceEeEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA_CONCESSIONA WHERE " 
					+ " LY_UNIDADE_FISICA_CONCESSIONA.EE_EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona"));
			}
		}
	}
	/**
	 * Same REMOCAO-only test on the GA_EMPRESA column.
	 */
	protected void validarReferenceLyUnidFisConceGaEmpresa(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA_CONCESSIONA WHERE " 
					+ " LY_UNIDADE_FISICA_CONCESSIONA.GA_EMPRESA = :empresa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeVelha.getEmpresa());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.empresa.associado.a.unidadefisicaconcessiona"));
			}
		}
	}

	/**
	 * Runs the reference checks in a fixed order and stops at the first exception. When a company
	 * is referenced from several tables, the message names the first one in this list. Each check
	 * queries only on REMOCAO, so for other operations this method issues no SQL.
	 */
	protected void validarReferencias(Ly_empresa entidadeVelha, Ly_empresa entidadeNova, OperacaoDAO operacao) {

		validarReferenceFkLyCtaEmprLyEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyEstEmprLyEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyOpcNegocLyEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyProspectoCaptacaoEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyRespFinanLyEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLyTelEmprLyEmpresa(entidadeVelha,entidadeNova,operacao);
		// The three LY_UNIDADE_FISICA_CONCESSIONA checks run last and in AG, EE, GA order, so a
		// company referenced there and in an earlier table reports the earlier table.
		validarReferenceLyUnidFisConceAgEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceLyUnidFisConceEeEmpresa(entidadeVelha,entidadeNova,operacao);
		validarReferenceLyUnidFisConceGaEmpresa(entidadeVelha,entidadeNova,operacao);
	}


    /**
     * Runs a_APrI_LY_EMPRESA when it exists and lets it rewrite the entity. Parameter 1 returns a
     * text result. Parameters 2 to 29 carry every column in getDefinicaoColunas order and are also
     * registered as outputs, and after execute each output is copied back onto the entity. When
     * existeEP finds no such procedure, it returns null without touching the entity.
     */
    @Override
	protected String executePrI(Ly_empresa entidade) {
    	// This null for an absent procedure is separate from the value read from parameter 1 when
    	// the procedure runs, which may itself be null.
    	if(!existeEP("a_APrI_LY_EMPRESA")) {
     		return null;
   		}
	
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// The call string has 29 markers. The setters and registerOutParameter calls below must
		// use the same numbering: 1 for the result and 2 to 29 for the columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as null and registered as a VARCHAR output, so it carries only
			// what the procedure writes into it.
			stmt.setString(1,null);
						// Position equals the column's number in getDefinicaoColunas plus one. For
						// example, EMPRESA is column 1 at position 2, and PESSOA is column 18 at
						// position 19.
						stmt.setString(2,entidade.getEmpresa());
			stmt.setString(3,entidade.getRazao_social());
			stmt.setString(4,entidade.getNome());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCnpj());
			stmt.setString(12,entidade.getInscr_municipal());
			stmt.setString(13,entidade.getInscr_estadual());
			stmt.setString(14,entidade.getPorte());
			stmt.setString(15,entidade.getRamo());
			stmt.setString(16,entidade.getAtividade());
			// Numeric columns are sent as a BigDecimal built from the entity value, or as SQL NULL
			// when the value is null. They are registered as NUMERIC outputs below.
			stmt.setBigDecimal(17,entidade.getNum_empregados() != null ? new BigDecimal(entidade.getNum_empregados()) : null);
			stmt.setString(18,entidade.getTipo_capital());
			stmt.setBigDecimal(19,entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setString(20,entidade.getFl_field_01());
			stmt.setString(21,entidade.getFl_field_02());
			stmt.setString(22,entidade.getFl_field_03());
			stmt.setString(23,entidade.getFl_field_04());
			stmt.setString(24,entidade.getFl_field_05());
			stmt.setString(25,entidade.getFl_field_06());
			stmt.setString(26,entidade.getFl_field_07());
			stmt.setString(27,entidade.getFl_field_08());
			stmt.setString(28,entidade.getFl_field_09());
			stmt.setString(29,entidade.getFl_field_10());

			// Registering positions 2 to 29 as outputs as well makes them in-out parameters, which
			// is what lets the procedure change column values that are then copied back.
			stmt.registerOutParameter(1,Types.VARCHAR );
			stmt.registerOutParameter(2,Types.VARCHAR );
			stmt.registerOutParameter(3,Types.VARCHAR );
			stmt.registerOutParameter(4,Types.VARCHAR );
			stmt.registerOutParameter(5,Types.VARCHAR );
			stmt.registerOutParameter(6,Types.VARCHAR );
			stmt.registerOutParameter(7,Types.VARCHAR );
			stmt.registerOutParameter(8,Types.VARCHAR );
			stmt.registerOutParameter(9,Types.VARCHAR );
			stmt.registerOutParameter(10,Types.VARCHAR );
			stmt.registerOutParameter(11,Types.VARCHAR );
			stmt.registerOutParameter(12,Types.VARCHAR );
			stmt.registerOutParameter(13,Types.VARCHAR );
			stmt.registerOutParameter(14,Types.VARCHAR );
			stmt.registerOutParameter(15,Types.VARCHAR );
			stmt.registerOutParameter(16,Types.VARCHAR );
			stmt.registerOutParameter(17,Types.NUMERIC);
			stmt.registerOutParameter(18,Types.VARCHAR );
			stmt.registerOutParameter(19,Types.NUMERIC);
			stmt.registerOutParameter(20,Types.VARCHAR );
			stmt.registerOutParameter(21,Types.VARCHAR );
			stmt.registerOutParameter(22,Types.VARCHAR );
			stmt.registerOutParameter(23,Types.VARCHAR );
			stmt.registerOutParameter(24,Types.VARCHAR );
			stmt.registerOutParameter(25,Types.VARCHAR );
			stmt.registerOutParameter(26,Types.VARCHAR );
			stmt.registerOutParameter(27,Types.VARCHAR );
			stmt.registerOutParameter(28,Types.VARCHAR );
			stmt.registerOutParameter(29,Types.VARCHAR );


			// After execute, every column of the entity is replaced with the procedure's output. A
			// column the procedure sets to NULL therefore becomes null on the entity, even if it
			// had a value before.
			stmt.execute();
			// erro holds whatever the procedure left in parameter 1, possibly null, and becomes
			// this method's return value.
			erro = stmt.getString(1);
			entidade.setEmpresa(stmt.getString(2));
			entidade.setRazao_social(stmt.getString(3));
			entidade.setNome(stmt.getString(4));
			entidade.setEndereco(stmt.getString(5));
			entidade.setEnd_num(stmt.getString(6));
			entidade.setEnd_compl(stmt.getString(7));
			entidade.setBairro(stmt.getString(8));
			entidade.setMunicipio(stmt.getString(9));
			entidade.setCep(stmt.getString(10));
			entidade.setCnpj(stmt.getString(11));
			entidade.setInscr_municipal(stmt.getString(12));
			entidade.setInscr_estadual(stmt.getString(13));
			entidade.setPorte(stmt.getString(14));
			entidade.setRamo(stmt.getString(15));
			entidade.setAtividade(stmt.getString(16));
			// getObject is checked before getLong, so a null NUM_EMPREGADOS or PESSOA that goes
			// into the procedure comes back to the entity as null.
			entidade.setNum_empregados(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setTipo_capital(stmt.getString(18));
			entidade.setPessoa(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidade.setFl_field_01(stmt.getString(20));
			entidade.setFl_field_02(stmt.getString(21));
			entidade.setFl_field_03(stmt.getString(22));
			entidade.setFl_field_04(stmt.getString(23));
			entidade.setFl_field_05(stmt.getString(24));
			entidade.setFl_field_06(stmt.getString(25));
			entidade.setFl_field_07(stmt.getString(26));
			entidade.setFl_field_08(stmt.getString(27));
			entidade.setFl_field_09(stmt.getString(28));
			entidade.setFl_field_10(stmt.getString(29));


	
		}
		catch (SQLException e) {
			// Both branches rethrow the driver's message as TechneApplicationException, so callers
			// see that type for every SQLException, whatever its error code.
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Reached only when execute and all reads succeeded; by then the entity already carries
		// the procedure's outputs.
		return erro;
	}

    /**
     * Calls a_APoI_LY_EMPRESA with the same 29-parameter layout as executePrI, but only parameter
     * 1 is an output. The column values go in as inputs only, and the entity is left unchanged.
     * Returns null when the procedure does not exist, otherwise the text from parameter 1.
     */
    @Override
	protected String executePoI(Ly_empresa entidade) {
    	if(!existeEP("a_APoI_LY_EMPRESA")) {
     		return null;
   		}
	
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The column values are bound exactly as in executePrI, so both procedures receive
			// identical inputs for the same entity state.
			stmt.setString(1,null);
						stmt.setString(2,entidade.getEmpresa());
			stmt.setString(3,entidade.getRazao_social());
			stmt.setString(4,entidade.getNome());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCnpj());
			stmt.setString(12,entidade.getInscr_municipal());
			stmt.setString(13,entidade.getInscr_estadual());
			stmt.setString(14,entidade.getPorte());
			stmt.setString(15,entidade.getRamo());
			stmt.setString(16,entidade.getAtividade());
			stmt.setBigDecimal(17,entidade.getNum_empregados() != null ? new BigDecimal(entidade.getNum_empregados()) : null);
			stmt.setString(18,entidade.getTipo_capital());
			stmt.setBigDecimal(19,entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setString(20,entidade.getFl_field_01());
			stmt.setString(21,entidade.getFl_field_02());
			stmt.setString(22,entidade.getFl_field_03());
			stmt.setString(23,entidade.getFl_field_04());
			stmt.setString(24,entidade.getFl_field_05());
			stmt.setString(25,entidade.getFl_field_06());
			stmt.setString(26,entidade.getFl_field_07());
			stmt.setString(27,entidade.getFl_field_08());
			stmt.setString(28,entidade.getFl_field_09());
			stmt.setString(29,entidade.getFl_field_10());

			// Only the result slot is registered; positions 2 to 29 are plain inputs here.
			stmt.registerOutParameter(1,Types.VARCHAR );


			// Nothing but parameter 1 is read after execute, so any change the procedure makes to
			// its inputs is not seen by the caller.
			stmt.execute();
			erro = stmt.getString(1);


	
		}
		catch (SQLException e) {
			// Same translation of SQLException into TechneApplicationException as in executePrI.
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

    /**
     * Calls a_APrU_LY_EMPRESA with 57 parameters: 1 for the result, 2 to 29 holding the old
     * entity's columns as plain inputs, and 30 to 57 holding the new entity's columns as in-out
     * parameters. After execute, outputs 30 to 57 overwrite the new entity, while the old entity
     * is never modified. The argument order is new entity first, old second, the reverse of the
     * parameter layout.
     */
    @Override
	protected String executePrU(Ly_empresa entidadeNova, Ly_empresa entidadeVelha) {
    	if(!existeEP("a_APrU_LY_EMPRESA")) {
     		return null;
   		}
	
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// 57 markers: one result, plus 28 columns for each of the two entities.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
						// Old values occupy positions 2 to 29 in getDefinicaoColunas order, each
						// at its column number plus one.
						stmt.setString(2,entidadeVelha.getEmpresa());
			stmt.setString(3,entidadeVelha.getRazao_social());
			stmt.setString(4,entidadeVelha.getNome());
			stmt.setString(5,entidadeVelha.getEndereco());
			stmt.setString(6,entidadeVelha.getEnd_num());
			stmt.setString(7,entidadeVelha.getEnd_compl());
			stmt.setString(8,entidadeVelha.getBairro());
			stmt.setString(9,entidadeVelha.getMunicipio());
			stmt.setString(10,entidadeVelha.getCep());
			stmt.setString(11,entidadeVelha.getCnpj());
			stmt.setString(12,entidadeVelha.getInscr_municipal());
			stmt.setString(13,entidadeVelha.getInscr_estadual());
			stmt.setString(14,entidadeVelha.getPorte());
			stmt.setString(15,entidadeVelha.getRamo());
			stmt.setString(16,entidadeVelha.getAtividade());
			stmt.setBigDecimal(17,entidadeVelha.getNum_empregados() != null ? new BigDecimal(entidadeVelha.getNum_empregados()) : null);
			stmt.setString(18,entidadeVelha.getTipo_capital());
			stmt.setBigDecimal(19,entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setString(20,entidadeVelha.getFl_field_01());
			stmt.setString(21,entidadeVelha.getFl_field_02());
			stmt.setString(22,entidadeVelha.getFl_field_03());
			stmt.setString(23,entidadeVelha.getFl_field_04());
			stmt.setString(24,entidadeVelha.getFl_field_05());
			stmt.setString(25,entidadeVelha.getFl_field_06());
			stmt.setString(26,entidadeVelha.getFl_field_07());
			stmt.setString(27,entidadeVelha.getFl_field_08());
			stmt.setString(28,entidadeVelha.getFl_field_09());
			stmt.setString(29,entidadeVelha.getFl_field_10());
			// New values start at 30, an offset of 28 from the old ones. For example, EMPRESA is 2
			// old and 30 new, and PESSOA is 19 old and 47 new.
			stmt.setString(30,entidadeNova.getEmpresa());
			stmt.setString(31,entidadeNova.getRazao_social());
			stmt.setString(32,entidadeNova.getNome());
			stmt.setString(33,entidadeNova.getEndereco());
			stmt.setString(34,entidadeNova.getEnd_num());
			stmt.setString(35,entidadeNova.getEnd_compl());
			stmt.setString(36,entidadeNova.getBairro());
			stmt.setString(37,entidadeNova.getMunicipio());
			stmt.setString(38,entidadeNova.getCep());
			stmt.setString(39,entidadeNova.getCnpj());
			stmt.setString(40,entidadeNova.getInscr_municipal());
			stmt.setString(41,entidadeNova.getInscr_estadual());
			stmt.setString(42,entidadeNova.getPorte());
			stmt.setString(43,entidadeNova.getRamo());
			stmt.setString(44,entidadeNova.getAtividade());
			stmt.setBigDecimal(45,entidadeNova.getNum_empregados() != null ? new BigDecimal(entidadeNova.getNum_empregados()) : null);
			stmt.setString(46,entidadeNova.getTipo_capital());
			stmt.setBigDecimal(47,entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.setString(48,entidadeNova.getFl_field_01());
			stmt.setString(49,entidadeNova.getFl_field_02());
			stmt.setString(50,entidadeNova.getFl_field_03());
			stmt.setString(51,entidadeNova.getFl_field_04());
			stmt.setString(52,entidadeNova.getFl_field_05());
			stmt.setString(53,entidadeNova.getFl_field_06());
			stmt.setString(54,entidadeNova.getFl_field_07());
			stmt.setString(55,entidadeNova.getFl_field_08());
			stmt.setString(56,entidadeNova.getFl_field_09());
			stmt.setString(57,entidadeNova.getFl_field_10());

			// Only 1 and 30 to 57 are registered as outputs, so positions 2 to 29 are inputs only
			// and nothing is read back from them.
			stmt.registerOutParameter(1,Types.VARCHAR );
			stmt.registerOutParameter(30,Types.VARCHAR );
			stmt.registerOutParameter(31,Types.VARCHAR );
			stmt.registerOutParameter(32,Types.VARCHAR );
			stmt.registerOutParameter(33,Types.VARCHAR );
			stmt.registerOutParameter(34,Types.VARCHAR );
			stmt.registerOutParameter(35,Types.VARCHAR );
			stmt.registerOutParameter(36,Types.VARCHAR );
			stmt.registerOutParameter(37,Types.VARCHAR );
			stmt.registerOutParameter(38,Types.VARCHAR );
			stmt.registerOutParameter(39,Types.VARCHAR );
			stmt.registerOutParameter(40,Types.VARCHAR );
			stmt.registerOutParameter(41,Types.VARCHAR );
			stmt.registerOutParameter(42,Types.VARCHAR );
			stmt.registerOutParameter(43,Types.VARCHAR );
			stmt.registerOutParameter(44,Types.VARCHAR );
			stmt.registerOutParameter(45,Types.NUMERIC);
			stmt.registerOutParameter(46,Types.VARCHAR );
			stmt.registerOutParameter(47,Types.NUMERIC);
			stmt.registerOutParameter(48,Types.VARCHAR );
			stmt.registerOutParameter(49,Types.VARCHAR );
			stmt.registerOutParameter(50,Types.VARCHAR );
			stmt.registerOutParameter(51,Types.VARCHAR );
			stmt.registerOutParameter(52,Types.VARCHAR );
			stmt.registerOutParameter(53,Types.VARCHAR );
			stmt.registerOutParameter(54,Types.VARCHAR );
			stmt.registerOutParameter(55,Types.VARCHAR );
			stmt.registerOutParameter(56,Types.VARCHAR );
			stmt.registerOutParameter(57,Types.VARCHAR );


			// After execute, every column of the new entity is overwritten from parameters 30 to
			// 57, and the result text is taken from parameter 1.
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setEmpresa(stmt.getString(30));
			entidadeNova.setRazao_social(stmt.getString(31));
			entidadeNova.setNome(stmt.getString(32));
			entidadeNova.setEndereco(stmt.getString(33));
			entidadeNova.setEnd_num(stmt.getString(34));
			entidadeNova.setEnd_compl(stmt.getString(35));
			entidadeNova.setBairro(stmt.getString(36));
			entidadeNova.setMunicipio(stmt.getString(37));
			entidadeNova.setCep(stmt.getString(38));
			entidadeNova.setCnpj(stmt.getString(39));
			entidadeNova.setInscr_municipal(stmt.getString(40));
			entidadeNova.setInscr_estadual(stmt.getString(41));
			entidadeNova.setPorte(stmt.getString(42));
			entidadeNova.setRamo(stmt.getString(43));
			entidadeNova.setAtividade(stmt.getString(44));
			// As in the insert path, a NULL out-value stays null for NUM_EMPREGADOS and PESSOA on
			// the new entity.
			entidadeNova.setNum_empregados(stmt.getObject(45) == null ? null : stmt.getLong(45));
			entidadeNova.setTipo_capital(stmt.getString(46));
			entidadeNova.setPessoa(stmt.getObject(47) == null ? null : stmt.getLong(47));
			entidadeNova.setFl_field_01(stmt.getString(48));
			entidadeNova.setFl_field_02(stmt.getString(49));
			entidadeNova.setFl_field_03(stmt.getString(50));
			entidadeNova.setFl_field_04(stmt.getString(51));
			entidadeNova.setFl_field_05(stmt.getString(52));
			entidadeNova.setFl_field_06(stmt.getString(53));
			entidadeNova.setFl_field_07(stmt.getString(54));
			entidadeNova.setFl_field_08(stmt.getString(55));
			entidadeNova.setFl_field_09(stmt.getString(56));
			entidadeNova.setFl_field_10(stmt.getString(57));


	
		}
		catch (SQLException e) {
			// Same SQLException translation as the other execute methods; the new entity may be
			// left partly updated only if a read after execute fails.
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

    /**
     * Calls a_APoU_LY_EMPRESA with the same 57-parameter layout as executePrU, old values at 2 to
     * 29 and new at 30 to 57. Only parameter 1 is registered, so neither entity is modified.
     * Returns null when the procedure does not exist, otherwise the text from parameter 1.
     */
    @Override
	protected String executePoU(Ly_empresa entidadeNova, Ly_empresa entidadeVelha) {
    	if(!existeEP("a_APoU_LY_EMPRESA")) {
     		return null;
   		}
	
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// The marker count and positions must stay aligned with executePrU, since both bind the
		// two entities the same way.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
						stmt.setString(2,entidadeVelha.getEmpresa());
			stmt.setString(3,entidadeVelha.getRazao_social());
			stmt.setString(4,entidadeVelha.getNome());
			stmt.setString(5,entidadeVelha.getEndereco());
			stmt.setString(6,entidadeVelha.getEnd_num());
			stmt.setString(7,entidadeVelha.getEnd_compl());
			stmt.setString(8,entidadeVelha.getBairro());
			stmt.setString(9,entidadeVelha.getMunicipio());
			stmt.setString(10,entidadeVelha.getCep());
			stmt.setString(11,entidadeVelha.getCnpj());
			stmt.setString(12,entidadeVelha.getInscr_municipal());
			stmt.setString(13,entidadeVelha.getInscr_estadual());
			stmt.setString(14,entidadeVelha.getPorte());
			stmt.setString(15,entidadeVelha.getRamo());
			stmt.setString(16,entidadeVelha.getAtividade());
			stmt.setBigDecimal(17,entidadeVelha.getNum_empregados() != null ? new BigDecimal(entidadeVelha.getNum_empregados()) : null);
			stmt.setString(18,entidadeVelha.getTipo_capital());
			stmt.setBigDecimal(19,entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setString(20,entidadeVelha.getFl_field_01());
			stmt.setString(21,entidadeVelha.getFl_field_02());
			stmt.setString(22,entidadeVelha.getFl_field_03());
			stmt.setString(23,entidadeVelha.getFl_field_04());
			stmt.setString(24,entidadeVelha.getFl_field_05());
			stmt.setString(25,entidadeVelha.getFl_field_06());
			stmt.setString(26,entidadeVelha.getFl_field_07());
			stmt.setString(27,entidadeVelha.getFl_field_08());
			stmt.setString(28,entidadeVelha.getFl_field_09());
			stmt.setString(29,entidadeVelha.getFl_field_10());
			stmt.setString(30,entidadeNova.getEmpresa());
			stmt.setString(31,entidadeNova.getRazao_social());
			stmt.setString(32,entidadeNova.getNome());
			stmt.setString(33,entidadeNova.getEndereco());
			stmt.setString(34,entidadeNova.getEnd_num());
			stmt.setString(35,entidadeNova.getEnd_compl());
			stmt.setString(36,entidadeNova.getBairro());
			stmt.setString(37,entidadeNova.getMunicipio());
			stmt.setString(38,entidadeNova.getCep());
			stmt.setString(39,entidadeNova.getCnpj());
			stmt.setString(40,entidadeNova.getInscr_municipal());
			stmt.setString(41,entidadeNova.getInscr_estadual());
			stmt.setString(42,entidadeNova.getPorte());
			stmt.setString(43,entidadeNova.getRamo());
			stmt.setString(44,entidadeNova.getAtividade());
			stmt.setBigDecimal(45,entidadeNova.getNum_empregados() != null ? new BigDecimal(entidadeNova.getNum_empregados()) : null);
			stmt.setString(46,entidadeNova.getTipo_capital());
			stmt.setBigDecimal(47,entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.setString(48,entidadeNova.getFl_field_01());
			stmt.setString(49,entidadeNova.getFl_field_02());
			stmt.setString(50,entidadeNova.getFl_field_03());
			stmt.setString(51,entidadeNova.getFl_field_04());
			stmt.setString(52,entidadeNova.getFl_field_05());
			stmt.setString(53,entidadeNova.getFl_field_06());
			stmt.setString(54,entidadeNova.getFl_field_07());
			stmt.setString(55,entidadeNova.getFl_field_08());
			stmt.setString(56,entidadeNova.getFl_field_09());
			stmt.setString(57,entidadeNova.getFl_field_10());

			// Positions 2 to 57 stay input-only, so nothing from them is read after execute.
			stmt.registerOutParameter(1,Types.VARCHAR );


			stmt.execute();
			erro = stmt.getString(1);


	
		}
		catch (SQLException e) {
			// Same SQLException translation as the other execute methods.
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

    /**
     * Calls a_APrD_LY_EMPRESA with a single entity in the executePrI layout: 1 for the result, and
     * 2 to 29 as in-out columns copied back onto the entity after execute. Returns null without
     * touching the entity when the procedure does not exist.
     */
    @Override
	protected String executePrD(Ly_empresa entidade) {
    	if(!existeEP("a_APrD_LY_EMPRESA")) {
     		return null;
   		}
	
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// 29 markers, numbered as in executePrI.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
						stmt.setString(2,entidade.getEmpresa());
			stmt.setString(3,entidade.getRazao_social());
			stmt.setString(4,entidade.getNome());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCnpj());
			stmt.setString(12,entidade.getInscr_municipal());
			stmt.setString(13,entidade.getInscr_estadual());
			stmt.setString(14,entidade.getPorte());
			stmt.setString(15,entidade.getRamo());
			stmt.setString(16,entidade.getAtividade());
			stmt.setBigDecimal(17,entidade.getNum_empregados() != null ? new BigDecimal(entidade.getNum_empregados()) : null);
			stmt.setString(18,entidade.getTipo_capital());
			stmt.setBigDecimal(19,entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setString(20,entidade.getFl_field_01());
			stmt.setString(21,entidade.getFl_field_02());
			stmt.setString(22,entidade.getFl_field_03());
			stmt.setString(23,entidade.getFl_field_04());
			stmt.setString(24,entidade.getFl_field_05());
			stmt.setString(25,entidade.getFl_field_06());
			stmt.setString(26,entidade.getFl_field_07());
			stmt.setString(27,entidade.getFl_field_08());
			stmt.setString(28,entidade.getFl_field_09());
			stmt.setString(29,entidade.getFl_field_10());

			// As in executePrI, positions 2 to 29 are registered as outputs too, so the procedure
			// can return changed column values.
			stmt.registerOutParameter(1,Types.VARCHAR );
			stmt.registerOutParameter(2,Types.VARCHAR );
			stmt.registerOutParameter(3,Types.VARCHAR );
			stmt.registerOutParameter(4,Types.VARCHAR );
			stmt.registerOutParameter(5,Types.VARCHAR );
			stmt.registerOutParameter(6,Types.VARCHAR );
			stmt.registerOutParameter(7,Types.VARCHAR );
			stmt.registerOutParameter(8,Types.VARCHAR );
			stmt.registerOutParameter(9,Types.VARCHAR );
			stmt.registerOutParameter(10,Types.VARCHAR );
			stmt.registerOutParameter(11,Types.VARCHAR );
			stmt.registerOutParameter(12,Types.VARCHAR );
			stmt.registerOutParameter(13,Types.VARCHAR );
			stmt.registerOutParameter(14,Types.VARCHAR );
			stmt.registerOutParameter(15,Types.VARCHAR );
			stmt.registerOutParameter(16,Types.VARCHAR );
			stmt.registerOutParameter(17,Types.NUMERIC);
			stmt.registerOutParameter(18,Types.VARCHAR );
			stmt.registerOutParameter(19,Types.NUMERIC);
			stmt.registerOutParameter(20,Types.VARCHAR );
			stmt.registerOutParameter(21,Types.VARCHAR );
			stmt.registerOutParameter(22,Types.VARCHAR );
			stmt.registerOutParameter(23,Types.VARCHAR );
			stmt.registerOutParameter(24,Types.VARCHAR );
			stmt.registerOutParameter(25,Types.VARCHAR );
			stmt.registerOutParameter(26,Types.VARCHAR );
			stmt.registerOutParameter(27,Types.VARCHAR );
			stmt.registerOutParameter(28,Types.VARCHAR );
			stmt.registerOutParameter(29,Types.VARCHAR );


			// After execute, each column of the entity is overwritten from parameters 2 to 29,
			// including any the procedure set to NULL.
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setEmpresa(stmt.getString(2));
			entidade.setRazao_social(stmt.getString(3));
			entidade.setNome(stmt.getString(4));
			entidade.setEndereco(stmt.getString(5));
			entidade.setEnd_num(stmt.getString(6));
			entidade.setEnd_compl(stmt.getString(7));
			entidade.setBairro(stmt.getString(8));
			entidade.setMunicipio(stmt.getString(9));
			entidade.setCep(stmt.getString(10));
			entidade.setCnpj(stmt.getString(11));
			entidade.setInscr_municipal(stmt.getString(12));
			entidade.setInscr_estadual(stmt.getString(13));
			entidade.setPorte(stmt.getString(14));
			entidade.setRamo(stmt.getString(15));
			entidade.setAtividade(stmt.getString(16));
			// A NULL out-value stays null here as well for NUM_EMPREGADOS and PESSOA.
			entidade.setNum_empregados(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setTipo_capital(stmt.getString(18));
			entidade.setPessoa(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidade.setFl_field_01(stmt.getString(20));
			entidade.setFl_field_02(stmt.getString(21));
			entidade.setFl_field_03(stmt.getString(22));
			entidade.setFl_field_04(stmt.getString(23));
			entidade.setFl_field_05(stmt.getString(24));
			entidade.setFl_field_06(stmt.getString(25));
			entidade.setFl_field_07(stmt.getString(26));
			entidade.setFl_field_08(stmt.getString(27));
			entidade.setFl_field_09(stmt.getString(28));
			entidade.setFl_field_10(stmt.getString(29));


	
		}
		catch (SQLException e) {
			// Same SQLException translation as the other execute methods; a failure during the
			// reads after execute can leave the entity partly overwritten.
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

    /**
     * Calls a_APoD_LY_EMPRESA with the 29-parameter layout but reads back only parameter 1,
     * leaving the entity unchanged. Returns null when the procedure does not exist.
     */
    @Override
	protected String executePoD(Ly_empresa entidade) {
    	if(!existeEP("a_APoD_LY_EMPRESA")) {
     		return null;
   		}
	
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,null);
						stmt.setString(2,entidade.getEmpresa());
			stmt.setString(3,entidade.getRazao_social());
			stmt.setString(4,entidade.getNome());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCnpj());
			stmt.setString(12,entidade.getInscr_municipal());
			stmt.setString(13,entidade.getInscr_estadual());
			stmt.setString(14,entidade.getPorte());
			stmt.setString(15,entidade.getRamo());
			stmt.setString(16,entidade.getAtividade());
			stmt.setBigDecimal(17,entidade.getNum_empregados() != null ? new BigDecimal(entidade.getNum_empregados()) : null);
			stmt.setString(18,entidade.getTipo_capital());
			stmt.setBigDecimal(19,entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setString(20,entidade.getFl_field_01());
			stmt.setString(21,entidade.getFl_field_02());
			stmt.setString(22,entidade.getFl_field_03());
			stmt.setString(23,entidade.getFl_field_04());
			stmt.setString(24,entidade.getFl_field_05());
			stmt.setString(25,entidade.getFl_field_06());
			stmt.setString(26,entidade.getFl_field_07());
			stmt.setString(27,entidade.getFl_field_08());
			stmt.setString(28,entidade.getFl_field_09());
			stmt.setString(29,entidade.getFl_field_10());

			// Only the result slot is an output; the column values are plain inputs.
			stmt.registerOutParameter(1,Types.VARCHAR );


			stmt.execute();
			erro = stmt.getString(1);


	
		}
		catch (SQLException e) {
			if( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The returned text is what the procedure wrote to parameter 1. The absent-procedure case
		// already returned null above.
		return erro;
	}

	
}
