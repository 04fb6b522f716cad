/*
 * Manages LY_LOGO_IMAGEM rows keyed by CHAVE, requiring an image on insertion and update. Two
 * methods search by name and by a document stored in LY_DOC_LOGO, joined on CHAVE; both build the
 * same SQL, but one returns entities and the other a single row map. The remaining methods filter
 * or fetch by CHAVE directly.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLogoImagemDAOBase;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("ServicoLogoImagemDAO")
public class ServicoLogoImagemDAOImpl extends ServicoLogoImagemDAOBase implements ServicoLogoImagemDAO {

	@Override
	protected void validarOperacao(Ly_logo_imagem entidadeVelha, Ly_logo_imagem entidadeNova, OperacaoDAO operacao) {
		// Insertion and update both need imagem_logo, and other operations are not checked.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getImagem_logo(), "Imagem do Logo");
		}
	}

	@Override
	public List<Ly_logo_imagem> listar(String nome, String documento) {

		// The join with LY_DOC_LOGO is added only when documento is given, since only then is the
		// DL alias referenced, and WHERE 1=1 appears only when some filter follows. For nome "abc"
		// alone the query becomes SELECT LI.* FROM LY_LOGO_IMAGEM LI Where 1=1 AND LI.NOME LIKE
		// :nome, bound to "%abc%". With no filters every logo is returned.
		StringBuilder sql = new StringBuilder("SELECT LI.* FROM LY_LOGO_IMAGEM LI ");

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(documento)) {
			sql.append("INNER JOIN LY_DOC_LOGO DL ON LI.CHAVE = DL.CHAVE ");
		}

		if (!Validacoes.ehNullOuVazio(nome) || !Validacoes.ehNullOuVazio(documento)) {
			sql.append("Where 1=1 ");
		}

		if (!Validacoes.ehNullOuVazio(nome)) {
			String NomeFormatado = new StringBuilder("%").append(nome).append("%").toString();

			sql.append("AND LI.NOME LIKE :nome ");
			params.put("nome", NomeFormatado);
		}

		if (!Validacoes.ehNullOuVazio(documento)) {
			String DocumentoFormatado = new StringBuilder("%").append(documento).append("%").toString();

			sql.append("AND DL.DOCUMENTO LIKE :documento ");
			params.put("documento", DocumentoFormatado);
		}

		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_logo_imagem.class);

	}

	@Override
	public DataMap mostrarImagemDoLogo(String nome, String documento) {

		// Builds the same query as listar but reads a single row as a DataMap through
		// buscaResultadoUnicoSql instead of a list of entities.
		StringBuilder sql = new StringBuilder("SELECT LI.* FROM LY_LOGO_IMAGEM LI ");

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(documento)) {
			sql.append("INNER JOIN LY_DOC_LOGO DL ON LI.CHAVE = DL.CHAVE ");
		}

		if (!Validacoes.ehNullOuVazio(nome) || !Validacoes.ehNullOuVazio(documento)) {
			sql.append("Where 1=1 ");
		}

		if (!Validacoes.ehNullOuVazio(nome)) {
			String NomeFormatado = new StringBuilder("%").append(nome).append("%").toString();

			sql.append("AND LI.NOME LIKE :nome ");
			params.put("nome", NomeFormatado);
		}

		if (!Validacoes.ehNullOuVazio(documento)) {
			String DocumentoFormatado = new StringBuilder("%").append(documento).append("%").toString();

			sql.append("AND DL.DOCUMENTO LIKE :documento ");
			params.put("documento", DocumentoFormatado);
		}

		return getRepositorio().buscaResultadoUnicoSql(sql.toString(), params);
	}

	@Override
	public List<Ly_logo_imagem> listarLogoImage(String chave, String nome) {

		// Both filters are optional: chave is matched exactly and nome as a substring wrapped in
		// percent signs. Results are ordered by CHAVE.
		String sql = "select * from Ly_logo_imagem where 1=1 \n";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(chave)) {
			sql += "and CHAVE = :chave ";
			param.put("chave", chave);
		}

		if (!Validacoes.ehNullOuVazio(nome)) {
			sql += "and NOME like :nome ";
			param.put("nome", new StringBuilder("%").append(nome).append("%").toString());
		}

		sql += "\n ORDER BY CHAVE";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_logo_imagem.class);
	}

	@Override
	public Ly_logo_imagem obter(String chave) {
		// Exact lookup by chave, returning the entity read by buscarResultadoUnicoSQLDTO.
		String sql = "select * from Ly_logo_imagem where CHAVE = :chave ";

		DataMap param = new DataMap();
		param.put("chave", chave);

		Ly_logo_imagem retorno = (Ly_logo_imagem) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
				Ly_logo_imagem.class);

		return retorno;
	}

	@Override
	public DataMap obterImagem(String chave) {

		String sql = "select * from Ly_logo_imagem where CHAVE = :chave ";

		DataMap param = new DataMap();
		param.put("chave", chave);

		Ly_logo_imagem retorno = (Ly_logo_imagem) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
				Ly_logo_imagem.class);

		// When no row has the chave, null is returned; otherwise the entity is converted to a map
		// by ConversorMapEntidade.
		if (retorno != null) {
			return ConversorMapEntidade.entidadeParaMap(retorno);
		}

		return null;

	}

}
